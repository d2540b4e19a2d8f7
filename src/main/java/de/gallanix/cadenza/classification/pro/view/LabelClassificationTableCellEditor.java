/*
 * Table cell editor that shows an editable combo box for unique-value classes and a text field for
 * interval classes. getTableCellEditorComponent gets the class from the converter, fills the
 * matching component and records the choice in comboReturn. getCellEditorValue reads back the text
 * of that same component and passes it through the converter again. The combo items are the unique
 * values of the attribute currently named by the name provider.
 */
package de.gallanix.cadenza.classification.pro.view;

import de.gallanix.cadenza.classification.IClassificationAttributeNameProvider;
import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.classification.classes.IClassificationClass;
import de.gallanix.cadenza.classification.classes.IDoubleIntervalClass;
import de.gallanix.cadenza.classification.classes.IUniqueValueClass;
import de.gallanix.cadenza.classification.util.DecimalIntervalFormatter;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.gallanix.commons.core.util.Ensure;

public class LabelClassificationTableCellEditor extends DefaultCellEditor {

  private final JTextField textField;
  private final JComboBox comboBox;
  /**
   * True while the combo box is the active editor. It is set in getTableCellEditorComponent and
   * read by getCellEditorValue to decide which component's text is converted.
   */
  private boolean comboReturn = false;

  private final IUniqueAttributesValueProvider uniqueAttributesValueProvider;
  private final IClassificationAttributeNameProvider classificationAttributeNameProvider;
  private final IClassificationClassConverter classificationClassConverter;

  public LabelClassificationTableCellEditor(
      final IUniqueAttributesValueProvider uniqueAttributesValueProvider,
      final IClassificationAttributeNameProvider classificationAttributeNameProvider,
      final IClassificationClassConverter classificationClassConverter) {
    // The check box only satisfies the DefaultCellEditor constructor; the components actually
    // returned for editing are the text field and combo box created below.
    super(new JCheckBox());
    Ensure.ensureArgumentNotNull(uniqueAttributesValueProvider);
    Ensure.ensureArgumentNotNull(classificationAttributeNameProvider);
    Ensure.ensureArgumentNotNull(classificationClassConverter);
    this.uniqueAttributesValueProvider = uniqueAttributesValueProvider;
    this.classificationAttributeNameProvider = classificationAttributeNameProvider;
    this.classificationClassConverter = classificationClassConverter;
    // Editing starts only on a double click.
    setClickCountToStart(2);
    textField = new JTextField();
    comboBox = new JComboBox();
    comboBox.setEditable(true);
    // Keys typed into an editable combo box go to its editor component, so the listener sits
    // there. Escape cancels the edit, and Enter stops it, which makes the table fetch
    // getCellEditorValue.
    comboBox.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          fireEditingCanceled();
        }
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          fireEditingStopped();
        }
      }
    });
  }

  @Override
  public Component getTableCellEditorComponent(
      final JTable table,
      final Object value,
      final boolean isSelected,
      final int row,
      final int column) {
    IClassificationClass classificationClass = classificationClassConverter.convertToClassificationClass(value);
    if (classificationClass instanceof IUniqueValueClass) {
      final String[] items = getUniqueClassificationAttributeItems();
      // A new model is built for each edit, so the list shows the attribute values as they are
      // now.
      comboBox.setModel(new DefaultComboBoxModel<String>(items));
      comboBox.getEditor().getEditorComponent().setFont(table.getFont());
      // The editor text is set directly, so the class's current value shows even if it is not one
      // of the items.
      comboBox.getEditor().setItem(((IUniqueValueClass) classificationClass).getValue());
      comboReturn = true;
      return comboBox;
    }
    else {
      // Any class that is not a unique-value class is taken as an interval class; any other type
      // throws ClassCastException here.
      IDoubleIntervalClass doubleIntervalClass = (IDoubleIntervalClass) classificationClass;
      // The interval is shown in bracket notation; for example, a left-closed, right-open interval
      // from 0 to 10 appears as "[0.0 ; 10.0)".
      textField.setText(DecimalIntervalFormatter.toString(doubleIntervalClass.getDoubleInterval()));
      comboReturn = false;
      return textField;
    }
  }

  /**
   * The attribute name is looked up on each call, so the items follow a change of the classified
   * attribute.
   */
  private String[] getUniqueClassificationAttributeItems() {
    final String classificationAttributeName = classificationAttributeNameProvider.getClassificationAttributeName();
    return uniqueAttributesValueProvider.getUniqueAttributeValues(classificationAttributeName);
  }

  @Override
  public Object getCellEditorValue() {
    if (comboReturn) {
      // The editor item holds the typed or selected text.
      return classificationClassConverter.convertToUniqueValueRepresentation((String) comboBox.getEditor().getItem());
    }
    else {
      return classificationClassConverter.convertToDoubleIntervalRepresentation(textField.getText());
    }
  }
}
