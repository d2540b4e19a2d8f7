/*
 * In-memory store of menu entries and menu factories, kept in two lists in the order they are
 * added. Nothing is removed or deduplicated, so adding the same entry twice registers it twice.
 */
package de.gallanix.cadenza.pro.module.menu;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.CollectionUtilities;

public class MenuRegistry implements IMenuRegistry {

  private final List<IMenuFactory> allFactories = new ArrayList<IMenuFactory>();
  private final List<GroupedMenuEntry> allEntries = new ArrayList<GroupedMenuEntry>();

  @Override
  public Iterable<GroupedMenuEntry> getEntries(final String menuId) {
    // Matching compares each stored menu id with equals, so an id that has no entries yields an
    // empty result.
    return CollectionUtilities.filter(allEntries, new IPredicate<GroupedMenuEntry>() {

      @Override
      public boolean evaluate(GroupedMenuEntry value) {
        return value.getMenuId().equals(menuId);
      }
    });
  }
  
  @Override
  public void add(String menuId, String groupId, IMenuEntry menuEntry) {
    allEntries.add(new GroupedMenuEntry(menuId, groupId, menuEntry));
  }

  @Override
  public void add(IMenuFactory menuFactory) {
    allFactories.add(menuFactory);
  }

  @Override
  public Iterable<IMenuFactory> getMenuFactories() {
    // Returns the backing list itself rather than a copy, so factories added later are visible
    // through a previously obtained iterable.
    return allFactories;
  }
}
