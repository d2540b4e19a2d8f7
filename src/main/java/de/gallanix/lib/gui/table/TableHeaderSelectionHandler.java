package de.gallanix.lib.gui.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ListSelectionModel;

/**
 * Selects rows or columns from clicks on a header: a click selects one, Ctrl adds or removes one,
 * Shift extends from the anchor. Subclasses set the selection model before handling a click.
 */
public abstract class TableHeaderSelectionHandler extends MouseAdapter {

  protected ListSelectionModel selectionModel;

  protected void handleSelection(MouseEvent e, int index) {
    if (e.isShiftDown() && selectionModel.getAnchorSelectionIndex() >= 0) {
      final int anchor = selectionModel.getAnchorSelectionIndex();
      if (!e.isControlDown()) {
        selectionModel.clearSelection();
      }
      selectionModel.addSelectionInterval(anchor, index);
      selectionModel.setAnchorSelectionIndex(anchor);
    }
    else if (e.isControlDown()) {
      if (selectionModel.isSelectedIndex(index)) {
        selectionModel.removeSelectionInterval(index, index);
      }
      else {
        selectionModel.addSelectionInterval(index, index);
      }
    }
    else {
      selectionModel.setSelectionInterval(index, index);
    }
  }
}
