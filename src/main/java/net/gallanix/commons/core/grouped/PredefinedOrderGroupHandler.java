/*
 * getSortedGroups first collects the given groups that are not in the predefined order. It then
 * walks the predefined order, emitting the given groups and splicing the collected ones in at the
 * insert marker, or at the end if there is none.
 */
package net.gallanix.commons.core.grouped;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

/**
 * Orders groups as given at construction. Other groups keep their order among themselves and go
 * to the end, or before the group set with {@link #setGroupInsertPositionBefore(Object)}.
 */
public class PredefinedOrderGroupHandler<G> implements IGroupHandler<G> {

  private final List<G> predefinedOrder;
  private G insertBeforeGroup;

  @SafeVarargs
  public PredefinedOrderGroupHandler(G... predefinedOrder) {
    Ensure.ensureArgumentArrayContentsNotNull(predefinedOrder);
    this.predefinedOrder = Arrays.asList(predefinedOrder);
  }

  public void setGroupInsertPositionBefore(G group) {
    // Only a predefined group can mark the position, because the sorting loop only visits
    // predefined groups.
    Ensure.ensureArgumentTrue("Unknown group " + group, predefinedOrder.contains(group));
    this.insertBeforeGroup = group;
  }

  @Override
  public List<G> getSortedGroups(Collection<G> groups) {
    List<G> others = new ArrayList<G>();
    for (G group : groups) {
      // The second check drops duplicates in the given collection, so each other group appears
      // once.
      if (!predefinedOrder.contains(group) && !others.contains(group)) {
        others.add(group);
      }
    }
    List<G> sorted = new ArrayList<G>();
    for (G group : predefinedOrder) {
      // With order A,B,C, marker B and groups {X,C,A}, the result is A,X,C. If the marker is null,
      // equals never matches.
      if (group.equals(insertBeforeGroup)) {
        sorted.addAll(others);
        // Clearing prevents the final addAll from adding the other groups a second time.
        others.clear();
      }
      if (groups.contains(group)) {
        sorted.add(group);
      }
    }
    sorted.addAll(others);
    return sorted;
  }
}
