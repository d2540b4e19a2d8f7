package net.gallanix.commons.core.grouped;

import net.gallanix.commons.core.util.Ensure;

/** Collects grouped items and adds them group by group, with a separator between two groups. */
public class SeparatorGroupItemStructureBuilder<G, T> extends GroupItemStructureBuilder<G, T> {

  private final IGroupHandler<G> groupHandler;

  public SeparatorGroupItemStructureBuilder(IGroupHandler<G> groupHandler) {
    Ensure.ensureArgumentNotNull(groupHandler);
    this.groupHandler = groupHandler;
  }

  /** Adds the items in the group order of the group handler. */
  public void addAllItemsTo(IStructuredItemAddable<T> addable) {
    boolean first = true;
    for (G group : groupHandler.getSortedGroups(getGroups())) {
      // Adds no leading or trailing separator; with no items nothing is added.
      if (!first) {
        addable.addSeparator();
      }
      first = false;
      for (T item : getGroupItems(group)) {
        addable.add(item);
      }
    }
  }
}
