/*
 * Holds one user's id, name, password, default group id and login flag in mutable fields, all but
 * the login flag set by the constructor. Equality uses the name and the id, while hashing uses
 * only the name, so two equal users always share a hash code.
 */
package de.gallanix.lib.auth.user;

public class DefaultUser implements IUser {

    private Integer userId;

    private String userName;

    private String password;

    private Integer defaultGroupId;

    private Boolean hasLoggedIn;

    /**
     * creates a User object
     * @param userId
     * @param defaultGroupId
     */

    public DefaultUser(final Integer userId, final String userName, final String password, final Integer defaultGroupId) {
        // The login flag is not set here and stays null until setHasLoggedIn is called.
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.defaultGroupId = defaultGroupId;
    }

    @Override
    public void setName(String username) {
        this.userName = username;
    }

    @Override
    public Integer getId() {
        return this.userId;
    }

    @Override
    public void setId(Integer id) {
        this.userId = id;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Integer getDefaultGroupId() {
        return defaultGroupId;
    }

    @Override
    public void setDefaultGroupId(Integer id) {
        this.defaultGroupId = id;
    }

    @Override
    public void setHasLoggedIn(Boolean value) {
        this.hasLoggedIn = value;
    }

    @Override
    public boolean hasLoggedIn() {
        Boolean bLoggedIn = getHasLoggedIn();

        // A flag that was never set counts as not logged in.
        if (bLoggedIn == null) {
            return false;
        }
        return bLoggedIn.booleanValue();
    }

    private Boolean getHasLoggedIn() {
        return hasLoggedIn;
    }

    /**
     * compares two users for equality
     * @param object the other user object
     * @return true, if the login and id attributes are equal in both objects
     */
    @Override
    public boolean equals(Object object) {

        if (object == null) {
            return false;
        }

        if (this == object) {
            return true;
        }

        if (!(object instanceof DefaultUser)) {
            return false;
        }

        DefaultUser that = (DefaultUser) object;

        // Calls equals on this object's name and id, so both must be non-null when users are
        // compared.
        if (getName().equals(that.getName()) && getId().equals(that.getId())) {
            return true;
        }

        return false;
    }

    @Override
    public String getName() {
        return userName;
    }

    @Override
    public int hashCode() {
        // Uses only the name, which equals also compares, so the equals and hashCode contract
        // holds even when ids differ.
        return userName.hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
