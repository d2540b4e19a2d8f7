/*
 * Editable pair of an admin group and its group data; clone and equals treat both parts the same
 * way and accept a null in either.
 */
package de.gallanix.tools.auth.data;

import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupData;
import de.gallanix.lib.basics.IPublicCloneable;

public class GroupEditData implements IPublicCloneable {

  private final AdminGroup group;
  private final CadenzaGroupData groupData;

  public GroupEditData(AdminGroup group, CadenzaGroupData groupData) {
    this.group = group;
    this.groupData = groupData;
  }

  public AdminGroup getAdminGroup() {
    return group;
  }

  public CadenzaGroupData getGroupData() {
    return groupData;
  }

  @Override
  public Object clone() {
    // Each non-null part is cloned on its own, and null parts stay null.
    AdminGroup cloneGroup = group == null ? null : group.clone();
    CadenzaGroupData cloneData = groupData == null ? null : groupData.clone();
    return new GroupEditData(cloneGroup, cloneData);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof GroupEditData)) {
      return false;
    }
    GroupEditData other = (GroupEditData) o;
    // A null group matches only a null group; otherwise the group's equals decides.
    if (group == null && other.getAdminGroup() != null || group != null && !group.equals(other.getAdminGroup())) {
      return false;
    }
    // The data follow the same rule: both are null, or this side is non-null and equal.
    return groupData == null && other.getGroupData() == null || groupData != null && groupData.equals(other.getGroupData());
  }

  @Override
  public String toString() {
    // Either part may be null, as clone and equals accept null.
    return String.valueOf(group) + String.valueOf(groupData);
  }
}
