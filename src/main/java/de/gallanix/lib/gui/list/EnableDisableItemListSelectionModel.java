package de.gallanix.lib.gui.list;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;

/**
 * Selection model that is meant to block selecting list items wrapped as disabled
 * IconListItemWrapper entries.
 */
public class EnableDisableItemListSelectionModel extends DefaultListSelectionModel {

  private final JList list;

  public EnableDisableItemListSelectionModel (JList list) {
    this.list = list;
  }

  @Override
  public void setSelectionInterval(int first, int last) {
    // Any other kind of element counts as selectable. Every index from first to last must exist in
    // the list model.
    final int step = first <= last ? 1 : -1;
    boolean selected = false;
    for (int i =  first; i != last + step; i += step) {
      final Object value = list.getModel().getElementAt(i);
      if (!(value instanceof IconListItemWrapper) || ((IconListItemWrapper) value).isEnabled()) {
        if (selected) {
          super.addSelectionInterval(i, i);
        } else {
          super.setSelectionInterval(i, i);
        }
        selected = true;
      }
    }
    // The single-item calls above move anchor and lead; shift-click and shift-arrow extend from
    // them, so they are put back to first and last.
    if (selected) {
      setAnchorSelectionIndex(first);
      moveLeadSelectionIndex(last);
    }
  }
}
