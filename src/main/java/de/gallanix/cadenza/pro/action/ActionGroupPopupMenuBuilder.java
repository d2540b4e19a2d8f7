package de.gallanix.cadenza.pro.action;

import de.gallanix.lib.collection.MultipleValueHashMap;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import net.gallanix.commons.core.util.Ensure;

/**
 * This class provides a standardized popup menu build algorithm. It makes sure that menu
 * entries from different sources are sorted into appropriate sub groups of the popup
 * menu.
 */
public class ActionGroupPopupMenuBuilder {

  /**
   * Maps each ActionGroupId to the menu items added for it, in insertion order per group.
   */
  private final MultipleValueHashMap menuItemsByGroupId;

  public ActionGroupPopupMenuBuilder() {
    menuItemsByGroupId = new MultipleValueHashMap();
  }

  /**
   * @return the newly build menu as {@link JPopupMenu}.
   */
  public JPopupMenu createPopupMenu() {
    final JPopupMenu menu = new JPopupMenu();
    // Only groups that received at least one item appear, so no empty sections are produced.
    ActionGroupId[] groups = menuItemsByGroupId.keySet().toArray(
        new ActionGroupId[menuItemsByGroupId.keySet().size()]);
    java.util.Arrays.sort(groups, java.util.Comparator.comparing(ActionGroupId::getActionGroupId));
    for (int i = 0; i < groups.length; i++) {
      // A separator goes between groups only, never before the first or after the last.
      if(i > 0) {
        menu.addSeparator();
      }
      final Object[] items = menuItemsByGroupId.getArray(groups[i]);
      for (int j = 0; j < items.length; j++) {
        menu.add((JMenuItem) items[j]);
      }
    }
    return menu;
  }

  public void add(ActionGroupId groupId, Action action) {
    Ensure.ensureArgumentNotNull(action);
    Ensure.ensureArgumentNotNull(groupId);
    // Wraps the action in a fresh JMenuItem, so adding the same action twice yields two entries.
    add(groupId, new JMenuItem(action));
  }

  public void add(ActionGroupId groupId, JMenuItem menuItem) {
    Ensure.ensureArgumentNotNull(groupId);
    Ensure.ensureArgumentNotNull(menuItem);
    menuItemsByGroupId.add(groupId, menuItem);
  }

  public boolean isEmpty() {
    return menuItemsByGroupId.isEmpty();
  }
}
