package net.gallanix.commons.swing.list;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class JListUtilities {

  private JListUtilities() {
    // static only
  }

  /** Replaces the items of the list, keeping the selected values that are still there. */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public static void setListItems(JList list, Object[] items) {
    // The selection is read before setModel, which clears it.
    List selected = list.getSelectedValuesList();
    DefaultListModel model = new DefaultListModel();
    for (Object item : items) {
      model.addElement(item);
    }
    list.setModel(model);
    for (Object value : selected) {
      // Values are matched by equals; with duplicate items only the first is reselected.
      int index = model.indexOf(value);
      if (index >= 0) {
        list.addSelectionInterval(index, index);
      }
    }
  }
}
