/*
 * Shows a label and an attribute combo box as one two-column dialog row, so a user can pick a
 * table attribute by name or leave a "none" entry selected. Subclasses supply the label text and
 * can reach the combo to listen for changes. The combo lists the no-selection entry first, then
 * the given attributes. Selection is set and read by attribute name, and reads return null while
 * the row is disabled.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.pro.util.TableAttributeSelectionComponent;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public abstract class AttributeNameSelectionPanel implements IDialogComponent {

  private final ITableAttributeDescription[] attributes;
  /**
   * Sentinel entry shown as the first combo item. It is selected whenever a null name is set.
   */
  private final ITableAttributeDescription noSelectionAttribute;

  private JLabel label;
  private TableAttributeSelectionComponent combo;

  public AttributeNameSelectionPanel(
      ITableAttributeDescription[] attributes,
      ITableAttributeDescription noSelectionAttribute) {
    Ensure.ensureArgumentNotNull(attributes);
    this.attributes = attributes;
    this.noSelectionAttribute = noSelectionAttribute;
    // getLabelText is abstract and runs here, before any subclass constructor body. Overrides must
    // not depend on subclass instance fields.
    label = new JLabel(getLabelText());
    combo = new TableAttributeSelectionComponent(TableAttributeDescriptionUtilities.concat(
        noSelectionAttribute,
        attributes));
    // Starts on the sentinel, so a new panel shows "no selection" until a name is set.
    combo.setSelectedAttribute(noSelectionAttribute);
  }

  protected final TableAttributeSelectionComponent getCombo() {
    return combo;
  }

  public int getColumnCount() {
    return 2;
  }

  public void fillInto(JPanel panel, int columnCount) {
    panel.add(label, GridDialogLayoutData.RIGHT);
    panel.add(combo.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
  }

  protected abstract String getLabelText();

  public void setEnabled(boolean enabled) {
    // The enabled state is read from the label alone. The guard skips the work when the label
    // already has the requested state.
    if (isEnabled() == enabled) {
      return;
    }
    label.setEnabled(enabled);
    combo.setEnabled(enabled);
  }

  public boolean isEnabled() {
    return label.isEnabled();
  }

  /**
   * A null name selects the sentinel. Any other name is looked up among the real attributes only,
   * never the sentinel.
   */
  public void setSelectedAttributeName(String name) {
    if (name == null) {
      combo.setSelectedAttribute(noSelectionAttribute);
    }
    else {
      combo.setSelectedAttribute(TableAttributeDescriptionUtilities.getAttributeDescriptionByName(
          attributes,
          name));
    }
  }

  /**
   * While disabled this reports null, whatever the combo shows. Callers therefore treat a disabled
   * row like an empty choice.
   */
  public String getSelectedAttributeName() {
    return isEnabled() ? combo.getSelectedAttributeName() : null;
  }

  public ITableAttributeDescription getSelectedAttribute() {
    return isEnabled() ? combo.getSelectedAttribute() : null;
  }

  protected final JComponent getAttributeSelectionComponent() {
    return combo.getContent();
  }

  protected final JComponent getLabel() {
    return label;
  }
}
