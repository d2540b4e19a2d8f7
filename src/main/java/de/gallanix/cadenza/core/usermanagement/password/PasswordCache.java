/*
 * Keeps the last password remembered for each user name in a HashMap. remember overwrites any
 * earlier entry, and forget and clear drop entries.
 */
package de.gallanix.cadenza.core.usermanagement.password;

import java.util.HashMap;

public class PasswordCache implements IPasswordCache {

  private final HashMap<String, String> passwordsByUserName;

  public PasswordCache() {
    super();
    this.passwordsByUserName = new HashMap<String, String>();
  }

  @Override
  public boolean isCached(String userName, String password) {
    String oldPassword = passwordsByUserName.get(userName);
    return oldPassword != null && oldPassword.equals(password);
  }

  @Override
  public void remember(String userName, String password) {
    passwordsByUserName.put(userName, password);
  }

  @Override
  public void forget(String userName) {
    passwordsByUserName.remove(userName);
  }

  @Override
  public void clear() {
    passwordsByUserName.clear();
  }
}
