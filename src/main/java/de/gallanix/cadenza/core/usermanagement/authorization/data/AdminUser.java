/*
 * Bundles a user account with the ids of the groups it belongs to and its object permissions,
 * giving the bundle value semantics. clone rebuilds the user as a DefaultUser from its id, name,
 * password and default group id, and copies the group list and the permissions. equals compares
 * those four user fields, then the group ids regardless of order, then the permissions.
 */
package de.gallanix.cadenza.core.usermanagement.authorization.data;

import de.gallanix.lib.auth.user.DefaultUser;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.basics.IPublicCloneable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class AdminUser implements IPublicCloneable {

    private final IUser user;

    /**
     * Not final, so setGroups can swap in a new list; the list passed in is stored as given, not
     * copied.
     */
    private List<Integer> groups;

    private final AdminObjectPerms objectPerms;

    public AdminUser(IUser user, List<Integer> groups, AdminObjectPerms objectPerms) {
        this.user = user;
        this.groups = groups;
        this.objectPerms = objectPerms;
    }

    public IUser getUser() {
        return user;
    }

    public Integer[] getGroups() {
        // Returns a fresh array on each call, which lets equals sort it without reordering the
        // stored list.
        return groups.toArray(new Integer[groups.size()]);
    }

    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }

    public AdminObjectPerms getObjectPerms() {
        return objectPerms;
    }

    public AdminUser clone() {
        IUser u = new DefaultUser(user.getId(), user.getName(), user.getPassword(), user.getDefaultGroupId());
        return new AdminUser(u, createGroupClone(), (AdminObjectPerms) objectPerms.clone());
    }

    private List<Integer> createGroupClone() {
        // A new ArrayList, so adding or removing ids on the clone leaves this user's list
        // unchanged.
        return new ArrayList<Integer>(this.groups);
    }

    public boolean equals(Object o) {
        if (!(o instanceof AdminUser)) {
            return false;
        }

        AdminUser au = (AdminUser) o;
        IUser u = au.getUser();
        if ((user.getId() == null && u.getId() != null) || (user.getId() != null && !user.getId().equals(u.getId()))) {
            return false;
        }
        if ((user.getName() == null && u.getName() != null)
                || (user.getName() != null && !user.getName().equals(u.getName()))) {
            return false;
        }
        if ((user.getPassword() == null && u.getPassword() != null)
                || (user.getPassword() != null && !user.getPassword().equals(u.getPassword()))) {
            return false;
        }
        if ((user.getDefaultGroupId() == null && u.getDefaultGroupId() != null)
                || (user.getDefaultGroupId() != null && !user.getDefaultGroupId().equals(u.getDefaultGroupId()))) {
            return false;
        }

        if (groups == null && au.getGroups() != null) {
            return false;
        }

        // Group membership is compared as a multiset: both id arrays are sorted with the same
        // comparator and then matched pairwise, so [3, 1] equals [1, 3] while [1, 1, 2] does not
        // equal [1, 2, 2].
        if (groups != null) {
            Integer[] gr1 = getGroups();
            Integer[] gr2 = au.getGroups();
            if (gr1.length != gr2.length) {
                return false;
            }
            Comparator<Integer> c = new Comparator<Integer>() {
                public int compare(Integer o1, Integer o2) {
                    // Orders null ids before any number so the sort accepts them.
                    if (o1 == null) {
                        return o2 == null ? 0 : -1;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    return o1.intValue() - o2.intValue();
                }
            };
            Arrays.sort(gr1, c);
            Arrays.sort(gr2, c);
            for (int i = 0; i < gr1.length; i++) {
                if (!gr1[i].equals(gr2[i])) {
                    return false;
                }
            }
        }

        // Permissions match when both are null or when AdminObjectPerms.equals reports equal maps.
        return (objectPerms == null && au.getObjectPerms() == null)
                || (objectPerms != null && objectPerms.equals(au.getObjectPerms()));
    }

    public String toString() {
        // Prints the id, name, password and default group id on one line, then the group ids, then
        // the permission listing.
        StringBuffer sb = new StringBuffer("User: " + user.getId() + ", \"" + user.getName() + "\", \""
                + user.getPassword() + "\", " + user.getDefaultGroupId() + "\n");
        sb.append("Groups:");
        for (int i = 0; i < groups.size(); i++) {
            sb.append(" " + groups.get(i));
        }
        sb.append("\n");
        sb.append(objectPerms.toString());
        return sb.toString();
    }

}
