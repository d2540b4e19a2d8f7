/*
 * Contract for a user principal with a numeric id, password, default group id and logged-in flag,
 * all settable after the object exists.
 */
package de.gallanix.lib.auth.user;

import java.security.Principal;

public interface User extends Principal {

    public static final String SESSION_KEY = "disy.user";

    public Integer getId();

    public String getPassword();

    public Integer getDefGroupId();

    public void setId(Integer id);

    public void setPassword(String password);

    public void setName(String name);

    public void setDefGroupId(Integer defGroupId);

    public void setHasLoggedIn(Boolean hasLoggedIn);

    public boolean hasLoggedIn();

}
