/*
 * A serializable set of group names whose enabled state is checked against a selection of strings.
 */
package de.gallanix.lib.sqlgenerator.projection;

import java.io.Serializable;

import net.gallanix.commons.core.model.ObjectSelectionModel;

public interface IProjectionGroupSet extends Serializable {
  public boolean isEnabledWithGroups(ObjectSelectionModel<String> selectionModel);

  public String[] getGroups();
}
