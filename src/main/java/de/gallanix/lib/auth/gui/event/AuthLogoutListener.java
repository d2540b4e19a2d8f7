/*
 * Listener interface with two callbacks, one for a completed logout and one for a cancelled
 * logout, each receiving the event.
 */
package de.gallanix.lib.auth.gui.event;

import java.util.EventListener;

public interface AuthLogoutListener extends EventListener {
  public void userLogout(AuthLogoutEvent e);

  public void userLogoutCancelled(AuthLogoutEvent e);
}
