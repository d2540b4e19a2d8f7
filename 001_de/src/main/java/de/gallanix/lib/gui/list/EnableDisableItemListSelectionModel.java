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
    for (int i =  first; i <= last; i++) {
      final Object value = list.getModel().getElementAt(i);
      if (!(value instanceof IconListItemWrapper) || ((IconListItemWrapper) value).isEnabled()) {
        super.setSelectionInterval(first, last);
      }
    }
  }
}
