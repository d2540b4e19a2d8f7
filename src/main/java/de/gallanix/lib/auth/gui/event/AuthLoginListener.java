package de.gallanix.lib.auth.gui.event;

import java.util.EventListener;

/**
* Listener interface for user login events.
*/
public interface AuthLoginListener extends EventListener
{

  /**
   * Called when a user has logged in.
   */
  public void userLogin();
  
  
  /**
   * Called when a user has failed to login.
   */
  public void userLoginFailed();
  
  /**
   * Called when the user login was cancelled.
   */
  public void userLoginCancelled();

}
