/*
 * Abstract model for a logout dialog. Subclasses implement doLogout and cancelLogout and report
 * the outcome through fireUserLogout or fireUserLogoutCancelled. Each fire call builds one
 * AuthLogoutEvent for the user and hands it to every AuthLogoutListener registered in the shared
 * Swing EventListenerList.
 */
package de.gallanix.lib.auth.gui.model;

import de.gallanix.lib.auth.gui.event.AuthLogoutEvent;
import de.gallanix.lib.auth.gui.event.AuthLogoutListener;
import de.gallanix.lib.auth.user.IUser;

import javax.swing.event.EventListenerList;

/**
 * Model of a logout dialog: tells its listeners about logout and cancellation.
 */
public abstract class AuthLogoutModel {

  private final EventListenerList listeners = new EventListenerList();

  public abstract void doLogout();

  public abstract void cancelLogout();

  public void addAuthLogoutListener(AuthLogoutListener listener) {
    listeners.add(AuthLogoutListener.class, listener);
  }

  public void removeAuthLogoutListener(AuthLogoutListener listener) {
    listeners.remove(AuthLogoutListener.class, listener);
  }

  protected void fireUserLogout(IUser user) {
    final AuthLogoutEvent event = new AuthLogoutEvent(user);
    // getListeners returns a new array, so a listener that removes itself during the callback does
    // not disturb this loop.
    for (AuthLogoutListener listener : listeners.getListeners(AuthLogoutListener.class)) {
      listener.userLogout(event);
    }
  }

  protected void fireUserLogoutCancelled(IUser user) {
    final AuthLogoutEvent event = new AuthLogoutEvent(user);
    for (AuthLogoutListener listener : listeners.getListeners(AuthLogoutListener.class)) {
      listener.userLogoutCancelled(event);
    }
  }
}
