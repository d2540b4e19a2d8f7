/*
 * Collects group names in insertion order, keeping duplicates. The set counts as enabled when it
 * has no groups, or when at least one of its groups is selected in the given model.
 */
package de.gallanix.lib.sqlgenerator.projection;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.ObjectSelectionModel;

public class ProjectionGroupSet implements IProjectionGroupSet {

  private final List<String> projectionGroups = new ArrayList<String>();

  public void addProjectionGroup(String groupName) {
    projectionGroups.add(groupName);
  }

  @Override
  public String[] getGroups() {
    return projectionGroups.toArray(new String[projectionGroups.size()]);
  }

  @Override
  public boolean isEnabledWithGroups(ObjectSelectionModel<String> selectionModel) {
    // An empty set places no restriction, so it is enabled whatever is selected.
    if (projectionGroups.isEmpty()) {
      return true;
    }
    for (int i = 0; i < projectionGroups.size(); i++) {
      if (selectionModel.isSelected(projectionGroups.get(i))) {
        return true;
      }
    }
    return false;
  }
}
