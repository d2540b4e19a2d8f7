/*
 * Builds one card of labeled input fields for a path, keeping property names and fields in two
 * lists in insertion order. addEntry puts each label and field on a new grid row, and
 * getFieldNames and getFieldValues return arrays in that same order, so index i of both belongs to
 * the same property.
 */
package de.gallanix.tools.configure;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Karte mit den Eingabefeldern der Properties eines Pfades: je Zeile Beschriftung und Feld.
 */
public class FieldPanel extends JPanel {

  private final String path;
  private final List<String> names = new ArrayList<String>();
  private final List<PropertyField> fields = new ArrayList<PropertyField>();
  /**
   * Reused and changed in place by every addEntry call; GridBagLayout copies the constraints when
   * a component is added, so later changes leave earlier rows where they are.
   */
  private final GridBagConstraints constraints = new GridBagConstraints();

  public FieldPanel(String path) {
    super(new GridBagLayout());
    this.path = path;
    constraints.insets = new Insets(2, 2, 2, 2);
    constraints.anchor = GridBagConstraints.NORTHWEST;
  }

  public String getPath() {
    return path;
  }

  /**
   * The field must be a PropertyField; its value is read back by getFieldValues.
   */
  public void addEntry(String name, String label, Component field) {
    // The row is the number of entries so far: the first entry sits on row 0, the third on row 2.
    constraints.gridy = names.size();
    constraints.gridx = 0;
    constraints.weightx = 0;
    constraints.fill = GridBagConstraints.NONE;
    add(new JLabel(label), constraints);
    constraints.gridx = 1;
    // Only the field column takes extra width and stretches horizontally; labels keep their
    // preferred size.
    constraints.weightx = 1;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(field, constraints);
    names.add(name);
    fields.add((PropertyField) field);
    // Lays the panel out again so a row added while it is shown appears.
    revalidate();
  }

  public String[] getFieldNames() {
    return names.toArray(new String[names.size()]);
  }

  public String[] getFieldValues() {
    final String[] values = new String[fields.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = fields.get(i).getValue();
    }
    return values;
  }
}
