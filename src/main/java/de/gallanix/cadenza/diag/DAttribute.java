/*
 * Represents one selectable chart attribute by an index, a description and a resource key whose
 * localized text is its display name. Static helpers find an attribute in a collection by index or
 * by description, and build a Swing combo box from a collection.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;

import net.gallanix.commons.core.util.Ensure;

public class DAttribute {

  private int index;
  private String description;
  private String resourceKey;

  public DAttribute(int index, String description, String resourceKey) {
    Ensure.ensureArgumentNotNull(resourceKey);
    this.index = index;
    this.description = description;
    this.resourceKey = resourceKey;
  }

  @Override
  public String toString() {
    return getPrintName();
  }

  /**
   * The name is looked up in the chart resources on every call; because toString delegates here,
   * combo box entries show this localized text.
   */
  public String getPrintName() {
    return VisualizerChartResources.getInstance().getString(resourceKey);
  }

  public int getIndex() {
    return index;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Returns the first element with a matching index; type only fills the exception message, which
   * is thrown when nothing matches.
   */
  protected static DAttribute getByIndex(Collection all, String type, int index) {
    Iterator attributes = all.iterator();
    while (attributes.hasNext()) {
      DAttribute attribute = (DAttribute) attributes.next();
      if (attribute.getIndex() == index) {
        return attribute;
      }
    }
    throw new IllegalArgumentException("No " + type + " for index " + index + " available.");
  }

  /**
   * The match ignores case, so "solid" finds an attribute described as "Solid"; the exception is
   * thrown when nothing matches.
   */
  protected static DAttribute getByDescription(Collection all, String type, String description) {
    Iterator fillStyles = all.iterator();
    while (fillStyles.hasNext()) {
      DAttribute symbol = (DAttribute) fillStyles.next();
      if (symbol.getDescription().equalsIgnoreCase(description)) {
        return symbol;
      }
    }
    throw new IllegalArgumentException("No " + type + " for description " + description
        + " available.");
  }

  /**
   * Each element becomes one item, in the collection's iteration order.
   */
  protected static JComboBox getChoice(Collection all) {
    return new JComboBox(all.toArray());
  }
}
