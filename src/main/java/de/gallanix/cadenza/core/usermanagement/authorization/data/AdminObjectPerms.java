/*
 * Holds, for each object id, the set of user-management permissions granted on that object. The
 * set is built from an ObjectSet by turning each permission's name into a
 * UserManagementPermission. Lookups treat an unknown id as having no permissions, and the map can
 * be replaced wholesale or shrunk by id. clone and equals give the holder the value semantics that
 * AdminGroup and AdminUser rely on.
 */
package de.gallanix.cadenza.core.usermanagement.authorization.data;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.basics.IPublicCloneable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AdminObjectPerms implements IPublicCloneable {

    /**
     * Keyed by object id; using a set per key means a permission listed twice for the same object
     * is kept once.
     */
    private HashMap<Integer, Set<UserManagementPermission>> objectPerms = new HashMap<Integer, Set<UserManagementPermission>>();

    public AdminObjectPerms(final ObjectSet objectSet) {
        IObject[] objects = objectSet.getObjectsArray();
        for (final IObject element : objects) {
            IPermission[] perms = element.getPermissions().getPermissionsArray();
            Set<UserManagementPermission> hs = new HashSet<UserManagementPermission>();
            for (final IPermission permission : perms) {
                hs.add(UserManagementPermission.getByName(permission.getName()));
            }
            // If the ObjectSet holds two objects with the same id, the later object's permission
            // set replaces the earlier one.
            this.objectPerms.put(element.getId(), hs);
        }
    }

    private AdminObjectPerms() {
    }

    public Integer[] getObjectIDs() {
        Integer[] objectIDs = new Integer[this.objectPerms.size()];
        Iterator<Integer> e = this.objectPerms.keySet().iterator();
        int i = 0;
        while (e.hasNext()) {
            // Fills the array in HashMap key order, so callers get the ids in no particular order.
            objectIDs[i++] = e.next();
        }
        return objectIDs;
    }

    public UserManagementPermission[] getPermissions(final Integer objectID) {
        Set<UserManagementPermission> hs = this.objectPerms.get(objectID);
        // An id with no entry yields an empty array rather than null.
        if (hs == null) {
            hs = new HashSet<UserManagementPermission>();
        }
        Iterator<UserManagementPermission> it = hs.iterator();
        UserManagementPermission[] perms = new UserManagementPermission[hs.size()];
        int i = 0;
        while (it.hasNext()) {
            perms[i++] = it.next();
        }
        return perms;
    }

    public boolean hasPermission(final Integer objectID, final UserManagementPermission perm) {
        final Set<UserManagementPermission> permissions = this.objectPerms.get(objectID);
        return permissions != null && permissions.contains(perm);
    }

    public void setPermissions(final HashMap<Integer, Set<UserManagementPermission>> objectPerms) {
        // The given map itself becomes this holder's state, so later changes made through
        // removeObject are also seen by whoever passed the map in.
        this.objectPerms = objectPerms;
    }

    public void removeObject(final Integer objectID) {
        this.objectPerms.remove(objectID);
    }

    @Override
    public Object clone() {
        final AdminObjectPerms opc = new AdminObjectPerms();
        // HashMap.clone copies the key-to-set mapping but not the sets, so the clone and the
        // original share each permission set; removing an object from one still leaves the other
        // intact.
        opc.objectPerms = (HashMap) this.objectPerms.clone();
        return opc;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof AdminObjectPerms)) {
            return false;
        }
        final AdminObjectPerms aop = (AdminObjectPerms) o;
        return (this.objectPerms == null && aop.objectPerms == null) || (this.objectPerms != null && this.objectPerms.equals(aop.objectPerms));
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("Permissions:\n");
        for (final Integer objectId : this.objectPerms.keySet()) {
            sb.append(objectId + ":");
            Set<UserManagementPermission> perms = this.objectPerms.get(objectId);
            Iterator<UserManagementPermission> it = perms.iterator();
            while (it.hasNext()) {
                sb.append(" " + it.next().getName());
            }
            sb.append("\n");
        }
        return sb.toString();
    }

}
