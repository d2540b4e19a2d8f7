/*
 * Collects menu items per action group and then lays them out in a popup menu or a named menu, one
 * block per group. Within a group, items keep their insertion order. Groups come out in the
 * declaration order of ActionGroupId because the map is an EnumMap. Both create methods read the
 * same collected items through fill.
 */
package net.gallanix.commons.swing.action;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import net.gallanix.commons.core.util.Ensure;

/** Builds a menu whose entries are sorted by group, with separators between the groups. */
public class ActionGroupMenuBuilder {

  /**
   * Only groups that have received at least one item get an entry, so fill never writes an empty
   * block or two separators in a row.
   */
  private final Map<ActionGroupId, List<JMenuItem>> itemsByGroup = new EnumMap<ActionGroupId, List<JMenuItem>>(
      ActionGroupId.class);

  public void add(ActionGroupId groupId, Action action) {
    add(groupId, new JMenuItem(action));
  }

  public void add(ActionGroupId groupId, JMenuItem menuItem) {
    Ensure.ensureArgumentNotNull(groupId);
    Ensure.ensureArgumentNotNull(menuItem);
    // The first item of a group creates that group's list.
    List<JMenuItem> items = itemsByGroup.get(groupId);
    if (items == null) {
      items = new ArrayList<JMenuItem>();
      itemsByGroup.put(groupId, items);
    }
    items.add(menuItem);
  }

  public void add(GroupedMenuItem menuItem) {
    Ensure.ensureArgumentNotNull(menuItem);
    add(menuItem.getActionGroupId(), menuItem.getMenuItem());
  }

  public boolean isEmpty() {
    return itemsByGroup.isEmpty();
  }

  public JPopupMenu createPopupMenu() {
    JPopupMenu menu = new JPopupMenu();
    fill(menu);
    return menu;
  }

  /**
   * Name, icon and tool tip come from the configuration, and the items go into the menu's own
   * popup.
   */
  public JMenu createMenu(IActionConfiguration configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    JMenu menu = new JMenu(configuration.getName());
    menu.setIcon(configuration.getIcon());
    menu.setToolTipText(configuration.getToolTipText());
    fill(menu.getPopupMenu());
    return menu;
  }

  private void fill(JComponent menu) {
    // A separator goes before every group except the first. With items in groups A and B, the
    // result is the A items, a separator, then the B items.
    boolean first = true;
    // EnumMap iterates in the order of the groups
    for (List<JMenuItem> items : itemsByGroup.values()) {
      if (!first) {
        menu.add(new JPopupMenu.Separator());
      }
      first = false;
      for (JMenuItem item : items) {
        menu.add(item);
      }
    }
  }
}
