/*
 * Pairs a group's identity with the object permissions granted to it, and gives that pair value
 * semantics. clone builds an independent copy, and equals compares by group id, group name and
 * permission content rather than by reference.
 */
package de.gallanix.cadenza.core.usermanagement.authorization.data;

import de.gallanix.lib.auth.security.DefaultGroup;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.basics.IPublicCloneable;

public class AdminGroup implements IPublicCloneable {

    private final IGroup group;

    private final AdminObjectPerms objectPerms;

    public AdminGroup(IGroup group, AdminObjectPerms objectPerms) {
        this.group = group;
        this.objectPerms = objectPerms;
    }

    public IGroup getGroup() {
        return group;
    }

    public AdminObjectPerms getObjectPerms() {
        return objectPerms;
    }

    /**
     * The copy always holds a DefaultGroup carrying only the id and name, whatever IGroup type the
     * original held; the permissions are copied through AdminObjectPerms.clone.
     */
    public AdminGroup clone() {
        IGroup g = new DefaultGroup(group.getId(), group.getName());
        return new AdminGroup(g, (AdminObjectPerms) objectPerms.clone());
    }

    public boolean equals(Object o) {
        if (!(o instanceof AdminGroup)) {
            return false;
        }
        AdminGroup ag = (AdminGroup) o;
        INamedIdentifiable g = ag.getGroup();
        // Null-safe id check: two null ids match, but a null id and a non-null id do not; the name
        // check below follows the same rule.
        if ((group.getId() == null && g.getId() != null)
                || (group.getId() != null && !group.getId().equals(g.getId()))) {
            return false;
        }
        if ((group.getName() == null && g.getName() != null)
                || (group.getName() != null && !group.getName().equals(g.getName()))) {
            return false;
        }
        return (objectPerms == null && ag.getObjectPerms() == null)
                || (objectPerms != null && objectPerms.equals(ag.getObjectPerms()));
    }

    public String toString() {
        return "Group: " + group.getId() + ", \"" + group.getName() + "\"\n" + objectPerms;
    }

}
