/*
 * Cell editor that edits a class's name as text but hands back the class object itself as the
 * editor value. It shows the custom name or, if none is set, the default label. On commit it
 * stores the trimmed text as the custom name only when it is non-empty and differs from the
 * default label. Otherwise it clears the name to null so the default label shows again.
 */
package de.gallanix.cadenza.classification.pro.creation.table;

import de.gallanix.cadenza.classification.classes.IClassificationClass;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.gallanix.commons.core.util.StringUtilities;

public class ClassificationNameEditor extends DefaultCellEditor {

  private final ClassificationClassPrintNameUi classificationClassUi = new ClassificationClassPrintNameUi();
  /**
   * Set when editing starts and used by stopCellEditing, so editing must begin before it is
   * stopped.
   */
  private IClassificationClass classificationClass;

  public ClassificationNameEditor() {
    super(new JTextField());
  }

  @Override
  public Object getCellEditorValue() {
    return classificationClass;
  }

  @Override
  public Component getTableCellEditorComponent(
      JTable table,
      Object value,
      boolean isSelected,
      int row,
      int column) {
    classificationClass = (IClassificationClass) value;
    String editText = classificationClass.getName();
    if (editText == null) {
      editText = getDefaultEditorValue();
    }
    return super.getTableCellEditorComponent(table, editText, isSelected, row, column);
  }

  @Override
  public boolean stopCellEditing() {
    boolean result = super.stopCellEditing();
    // The text field is read after super.stopCellEditing, and the name is set whatever result that
    // returns.
    final String editedName = ((JTextField) editorComponent).getText().trim();

    String defaultName = getDefaultEditorValue();

    // Example: for a unique-value class with value "A", typing "A", "" or spaces leaves the name
    // null, while typing " North " stores "North".
    boolean isCustom = !StringUtilities.isNullOrEmpty(editedName) && !editedName.equals(defaultName);
    classificationClass.setName(isCustom ? editedName : null);
    return result;
  }

  private String getDefaultEditorValue() {
    return classificationClassUi.getDefaultLabel(classificationClass);
  }

}
