/*
 * Creates selector containers, either without credentials or for a given user and password; both
 * variants may fail with LoginFailedException.
 */
package de.gallanix.lfu.sds.framework.selector;

import de.gallanix.lib.auth.security.LoginFailedException;

public interface ISelectorContainerFactory {

  public ISelectorContainer createSelectorContainer() throws LoginFailedException;

  public ISelectorContainer createSelectorContainer(String user, String password)
      throws LoginFailedException;

}
