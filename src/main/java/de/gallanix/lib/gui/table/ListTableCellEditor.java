/*
 * Edits an integer cell with a MultiStateButton over the given state labels, starting on a single
 * click. getTableCellEditorComponent loads the cell's value into both the button and the state
 * field. A button action copies the button's new state into the field and ends editing.
 * getCellEditorValue then returns that state as an Integer.
 */
package de.gallanix.lib.gui.table;

import de.gallanix.lib.gui.MultiStateButton;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

public class ListTableCellEditor extends DefaultCellEditor {

  private int state;

  public ListTableCellEditor(String[] states) {
    // The check box only satisfies the superclass constructor; editorComponent is replaced by the
    // button right after.
    super(new JCheckBox());
    final MultiStateButton button = new MultiStateButton(states);
    editorComponent = button;
    setClickCountToStart(1);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        state = button.getState();
        stopEditing();
      }
    });
  }

  private void stopEditing() {
    fireEditingStopped();
  }

  public Object getCellEditorValue() {
    return new Integer(state);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
      int row, int column) {
    int state;
    if (value != null && (value instanceof Integer)) {
      state = ((Integer) value).intValue();
    }
    else {
      // A null or non-Integer value starts the button at state 0.
      state = 0;
    }
    ((MultiStateButton) editorComponent).setState(state);
    this.state = state;
    return editorComponent;
  }
}
