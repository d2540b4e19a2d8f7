package net.gallanix.commons.core.grouped;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sorts items into their groups; groups keep the order in which they first occur. */
public class GroupItemStructureBuilder<G, T> {

  private final Map<G, List<T>> itemsByGroup = new LinkedHashMap<G, List<T>>();

  public void add(IGroupedItem<G, T> groupedItem) {
    add(groupedItem.getGroupId(), groupedItem.getItem());
  }

  public void add(G group, T item) {
    // A LinkedHashMap keeps the groups in the order they first occur.
    List<T> items = itemsByGroup.get(group);
    if (items == null) {
      items = new ArrayList<T>();
      itemsByGroup.put(group, items);
    }
    items.add(item);
  }

  /**
   * Returns a copy: changing it never changes the builder.
   */
  public List<G> getGroups() {
    return new ArrayList<G>(itemsByGroup.keySet());
  }

  /** @return the items of the group in the order added; empty for an unknown group */
  public List<T> getGroupItems(G group) {
    List<T> items = itemsByGroup.get(group);
    return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
  }
}
