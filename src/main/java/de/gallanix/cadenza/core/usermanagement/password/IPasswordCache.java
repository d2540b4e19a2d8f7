/*
 * Contract for storing one password per user name and matching later passwords against it.
 */
package de.gallanix.cadenza.core.usermanagement.password;

public interface IPasswordCache {

  public boolean isCached(String userName, String password);

  public void remember(String userName, String password);

  public void forget(String userName);

  public void clear();
}
