/*
 * Column settings whose cells show the label and icon an object ui gives for each value; editing
 * is left to an optional editor passed in. A null cell value gets empty text and no icon, so the
 * object ui is never asked about null.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.cellrenderers.UnfocusedTableCellRenderer;
import net.gallanix.commons.swing.ui.IObjectUi;

/** Cells labelled (text and icon) by an object ui; editable only with the given editor. */
public class ObjectUiTableColumnSettings<T> extends AbstractTableColumnSettings<T> {

  private final IObjectUi<T> objectUi;
  private final TableCellEditor editor;

  public ObjectUiTableColumnSettings(IObjectUi<T> objectUi) {
    this(objectUi, null);
  }

  public ObjectUiTableColumnSettings(IObjectUi<T> objectUi, TableCellEditor editor) {
    // Passes 0 to the base settings, the same value the no-argument string settings pass.
    super(0);
    Ensure.ensureArgumentNotNull(objectUi);
    this.objectUi = objectUi;
    this.editor = editor;
  }

  @Override
  public TableCellRenderer getRenderer() {
    return new UnfocusedTableCellRenderer() {
      @SuppressWarnings("unchecked")
      @Override
      protected void setValue(Object value) {
        setText(value == null ? "" : objectUi.getLabel((T) value)); //$NON-NLS-1$
        setIcon(value == null ? null : objectUi.getIcon((T) value));
      }
    };
  }

  @Override
  public TableCellEditor getEditor() {
    // Null when built with the one-argument constructor.
    return editor;
  }
}
