/*
 * Lays out grouped properties as a read-only two-column form. Properties are sorted into their
 * groups, and each group gets a heading row. Each property then gets its own row, with an indented
 * name label and a non-editable text field holding its value. The component is built once in the
 * constructor and returned unchanged by getContent.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.pro.navigator.node.GroupedProperty;
import de.gallanix.cadenza.pro.navigator.node.PropertyGroup;
import de.gallanix.lib.tools.NameValuePair;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.grouped.GroupItemStructureBuilder;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class NodePropertiesPanel {

  private final JComponent content;

  public NodePropertiesPanel(GroupedProperty[] properties) {
    content = createContent(properties);
  }

  private JComponent createContent(GroupedProperty[] properties) {
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    GroupItemStructureBuilder<PropertyGroup, NameValuePair> groupItemStructureBuilder = new GroupItemStructureBuilder<PropertyGroup, NameValuePair>();
    // Every property goes into the builder first; rows are then emitted group by group from it.
    for (GroupedProperty element : properties) {
      groupItemStructureBuilder.add(element);
    }
    for (PropertyGroup propertyGroup : groupItemStructureBuilder.getGroups()) {
      addPropertiesForGroup(groupItemStructureBuilder, propertyGroup, panel);
    }
    return panel;
  }

  private static void addPropertiesForGroup(GroupItemStructureBuilder<PropertyGroup, NameValuePair> groupItemStructureBuilder,
      PropertyGroup propertyGroup, JPanel panel) {
    GridDialogLayoutData groupNameLabelLayoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    // The heading spans both columns, so it sits on its own row above the group's properties.
    groupNameLabelLayoutData.setHorizontalSpan(2);
    JLabel groupNameLabel = new JLabel(propertyGroup.getDescription());
    panel.add(groupNameLabel, groupNameLabelLayoutData);
    for (NameValuePair property : groupItemStructureBuilder.getGroupItems(propertyGroup)) {
      addProperty(property, panel);
    }
  }

  private static void addProperty(NameValuePair property, JPanel panel) {
    GridDialogLayoutData nameLabelLayoutData = new GridDialogLayoutData();
    // The indent places property names visibly under their group heading.
    nameLabelLayoutData.setHorizontalIndent(8);
    GridDialogLayoutData valueFieldLayoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    // A colon is appended to each name, so "Name" is shown as "Name:".
    JLabel nameLabel = new JLabel(property.getName() + ':');
    JTextField valueField = new JTextField(property.getValue());
    // Values sit in text fields so they can be selected and copied but not changed.
    valueField.setEditable(false);
    panel.add(nameLabel, nameLabelLayoutData);
    panel.add(valueField, valueFieldLayoutData);
  }

  public JComponent getContent() {
    return content;
  }
}
