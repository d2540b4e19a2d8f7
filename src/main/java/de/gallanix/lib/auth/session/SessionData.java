package de.gallanix.lib.auth.session;

import de.gallanix.lib.auth.security.AccessControlList;
import de.gallanix.lib.auth.user.IUser;

/**
 * Holds the signed-in user and that user's access control list; both stay null until set, and
 * nothing here keeps them consistent with each other.
 */
public class SessionData {
    // user
    public IUser user = null;

    public AccessControlList accessControlList = null;

    /**
     * Get user.
     * 
     * @return user value.
     */
    public IUser getUser() {
        return this.user;
    }

    /**
     * Set user.
     * 
     * @param user
     *            the value to set.
     */
    public void setUser(final IUser user) {
        this.user = user;
    }

    /**
     * Get accessControlList.
     * 
     * @return accessControlList value.
     */
    public AccessControlList getAccessControlList() {
        return this.accessControlList;
    }

    /**
     * Set accessControlList.
     * 
     * @param acl
     *            the value to set.
     */
    public void setAccessControlList(final AccessControlList acl) {
        this.accessControlList = acl;
    }
}
