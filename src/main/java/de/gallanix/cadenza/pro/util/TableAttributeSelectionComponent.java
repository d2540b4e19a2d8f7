/*
 * Wraps a Swing combo box that lists table attribute descriptions, drawn through an object UI cell
 * renderer. It lets callers select an entry by object or by name, register action listeners,
 * enable the box and swap in a new attribute list. Selection by name looks the name up among the
 * items currently in the combo box model, which getAttributes copies out, so it follows any list
 * installed by setTableAttributes.
 */
package de.gallanix.cadenza.pro.util;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.gui.GuiUtilities;

import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class TableAttributeSelectionComponent {

  private final JComboBox comboBox;

  public TableAttributeSelectionComponent(ITableAttributeDescription[] attributes) {
    super();
    Ensure.ensureArgumentNotNull(attributes);
    comboBox = new JComboBox(attributes);
    // The renderer belongs to the combo box rather than to its model, so it stays in place when
    // setTableAttributes replaces the model.
    comboBox.setRenderer(new ObjectUiListCellRenderer(new TableAttributeDescriptionUi()));
  }

  public ITableAttributeDescription getSelectedAttribute() {
    return (ITableAttributeDescription)comboBox.getSelectedItem();
  }

  public String getSelectedAttributeName() {
    ITableAttributeDescription attribute = getSelectedAttribute();
    // The selected item is null when nothing is selected, for example with an empty list, so the
    // name is null too.
    return attribute == null ? null : attribute.getName();
  }

  public void setSelectedAttribute(ITableAttributeDescription attributeDescription) {
    comboBox.setSelectedItem(attributeDescription);
  }

  public JComponent getContent() {
    return comboBox;
  }

  public void setSelectedAttribute(String attributeName) {
    ITableAttributeDescription[] attributeDescriptions = getAttributes();
    ITableAttributeDescription tableAttributeDescription = TableAttributeDescriptionUtilities
        .getAttributeDescriptionByName(attributeDescriptions, attributeName);
    setSelectedAttribute(tableAttributeDescription);
  }

  @Deprecated
  public void selectBestFittingAttribute(String[] patterns) {
    GuiUtilities.selectBestFittingItem(comboBox, patterns);
  }

  public void addActionListener(ActionListener listener) {
    comboBox.addActionListener(listener);
  }

  public void removeActionListener(ActionListener listener) {
    comboBox.removeActionListener(listener);
  }

  public void setEnabled(boolean b) {
    comboBox.setEnabled(b);
  }

  public boolean isEnabled() {
    return comboBox.isEnabled();
  }

  public void requestFocus() {
    comboBox.requestFocus();
  }

  public void setTableAttributes(ITableAttributeDescription[] newAttributes) {
    // A DefaultComboBoxModel built from a non-empty array selects its first item, so the previous
    // selection is lost. Listeners stay registered because they are attached to the combo box, not
    // the model.
    comboBox.setModel(new DefaultComboBoxModel(newAttributes));
  }

  public ITableAttributeDescription[] getAttributes() {
    final ComboBoxModel model = comboBox.getModel();
    // The returned array is a fresh copy of the model's items, so changing it does not change the
    // combo box.
    final ITableAttributeDescription[] attributes = new ITableAttributeDescription[model.getSize()];
    for (int i = 0; i < attributes.length; i++) {
      attributes[i] = (ITableAttributeDescription)model.getElementAt(i);
    }
    return attributes;
  }
}
