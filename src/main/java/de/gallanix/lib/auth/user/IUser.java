/*
 * A user with a password, a default group and a login flag, plus the key under which it is stored.
 */
package de.gallanix.lib.auth.user;

import de.gallanix.lib.auth.security.INamedIdentifiable;

public interface IUser extends INamedIdentifiable, INameable {

    String SESSION_KEY = "disy.user";

    String getPassword();

    Integer getDefaultGroupId();

    void setId(Integer id);

    void setPassword(String password);

    void setDefaultGroupId(Integer id);

    void setHasLoggedIn(Boolean value);

    boolean hasLoggedIn();

}
