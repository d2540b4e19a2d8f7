package de.gallanix.lfu.sds.framework.description.projection;

import java.io.Serializable;

import net.gallanix.commons.core.model.ObjectSelectionModel;

/**
 * This interfaces handles the state of the used projection groups and provides
 * methods for getting the maintained state.
 */
public interface IProjectionGroupList extends Serializable {

  public boolean isEmpty();

  public String[] getProjectionGroupNames();

  public IProjectionGroup getProjectionGroup(String groupName);

  /**
   * The selection model supplies the selected values that the answer depends on.
   */
  public boolean isAttributeEnabledWithGroups(String attributeName, ObjectSelectionModel<String> selectionModel);
}
