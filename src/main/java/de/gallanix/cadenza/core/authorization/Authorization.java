/*
 * Serializable user name and password credentials, defaulting to an anonymous pair. Every
 * constructor passes through setPassword, which maps the older anonymous password onto the current
 * one, so both compare equal. Equality checks both fields while the hash uses only the user name.
 * A shared anonymous instance is created on first request.
 */
package de.gallanix.cadenza.core.authorization;

import de.gallanix.lib.service.IAuthorization;

import java.io.Serializable;

import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Credentials consisting of a user name and a password.
 */
public final class Authorization implements IAuthorization, Serializable {

  private static final String OLD_ANONYMOUS_PASSWORD = "guest"; //$NON-NLS-1$
  private static final String ANONYMOUS_PASSWORD = "anonymous"; //$NON-NLS-1$
  private static final String ANONYMOUS_USER = "anonymous"; //$NON-NLS-1$
  private static Authorization anonymousAuthorization;

  private String username;
  private String password;

  public Authorization() {
    this(ANONYMOUS_USER, ANONYMOUS_PASSWORD);
  }

  public Authorization(String username, String password) {
    setUserName(username);
    setPassword(password);
  }

  /**
   * Copies through the getters, so a copied older anonymous password is mapped as well.
   */
  public Authorization(IAuthorization authotization) {
    this(authotization.getUserName(), authotization.getPassword());
  }

  @Override
  public String getUserName() {
    return username;
  }

  public void setUserName(String username) {
    this.username = username;
  }

  public void setPassword(String password) {
    // A null password throws NullPointerException here, so no constructor accepts one.
    if (password.equals(OLD_ANONYMOUS_PASSWORD)) {
      password = ANONYMOUS_PASSWORD;
    }
    this.password = password;
  }

  public String getPasswd() {
    return getPassword();
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String toString() {
    return "username: " + username + " password: " + password; //$NON-NLS-1$ //$NON-NLS-2$
  }

  public boolean isAnonymous() {
    // && binds tighter than ||, so a null user name counts as anonymous whatever the password,
    // while user anonymous also needs password anonymous.
    return username == null || ANONYMOUS_USER.equals(username) && ANONYMOUS_PASSWORD.equals(password);
  }

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof Authorization)) {
      return false;
    }
    Authorization other = (Authorization) obj;
    return ObjectUtilities.equals(username, other.username) && ObjectUtilities.equals(password, other.password);
  }

  @Override
  public int hashCode() {
    // Hashing on the user name alone stays consistent with equals, since equal objects always
    // share user names.
    return ObjectUtilities.getHashCode(username);
  }

  /**
   * Created on the first call and returned as the same instance afterwards.
   */
  public static Authorization getAnonymousAuthorization() {
    if (anonymousAuthorization == null) {
      anonymousAuthorization = new Authorization(ANONYMOUS_USER, ANONYMOUS_PASSWORD);
    }
    return anonymousAuthorization;
  }
}
