/*
 * Wraps one column attribute for editing and holds a pending visibility override. createFor seeds
 * the override from the handler's modification set for the attribute's name. isVisible falls back
 * to the attribute's own visibility while the override is null. applyChangesTo writes the override
 * back into the handler's set for that name, including a null.
 */
package de.gallanix.cadenza.pro.attributemodification.table;

import de.gallanix.cadenza.core.modification.IColumnAttributeModificationSet;
import de.gallanix.cadenza.core.modification.IColumnAttributeModificationSetHandler;
import de.gallanix.cadenza.core.result.IColumnAttribute;

import net.gallanix.commons.core.util.Ensure;

public class ColumnAttributeModificationRow {

  private final IColumnAttribute attribute;
  /**
   * Null means no override, which is kept apart from an explicit false.
   */
  private Boolean visible;

  public static ColumnAttributeModificationRow createFor(
      IColumnAttribute attribute,
      IColumnAttributeModificationSetHandler modificationList) {
    ColumnAttributeModificationRow newRow = new ColumnAttributeModificationRow(attribute);
    String attributeName = attribute.getName();
    IColumnAttributeModificationSet modification = modificationList
        .getModificationSet(attributeName);
    newRow.setVisible(modification.getVisibleAttributeModification().getModificationValue());
    return newRow;
  }

  public ColumnAttributeModificationRow(IColumnAttribute attribute) {
    Ensure.ensureArgumentNotNull(attribute);
    this.attribute = attribute;
  }

  public String getPrintName() {
    return attribute.getPrintName();
  }

  public boolean isVisible() {
    if (visible == null) {
      return attribute.isVisible();
    }
    return visible.booleanValue();
  }

  public void setVisible(Boolean visible) {
    this.visible = visible;
  }

  public void applyChangesTo(IColumnAttributeModificationSetHandler setHandler) {
    String name = attribute.getName();
    IColumnAttributeModificationSet modification = setHandler
        .getModificationSet(name);
    modification.getVisibleAttributeModification().setModificationValue(visible);
  }
}
