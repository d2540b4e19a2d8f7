/*
 * Abstract base of a login dialog model: subclasses implement doLogin and cancelLogin and report
 * each outcome through the protected fire methods, which call every registered AuthLoginListener
 * in turn. The try counter and its limit are only kept for subclasses; nothing here increments or
 * checks them.
 */
package de.gallanix.lib.auth.gui.model;

import de.gallanix.lib.auth.gui.event.AuthLoginListener;

import javax.swing.event.EventListenerList;

/**
 * Model of a login dialog: counts the tries and tells its listeners about login, failure and
 * cancellation.
 */
public abstract class AuthLoginModel {

  /**
   * getListeners returns a new array, so a listener may unregister itself while an event is being
   * fired.
   */
  private final EventListenerList listeners = new EventListenerList();
  protected final int maxTryLogin;
  protected int numTry;

  protected AuthLoginModel(int maxTryLogin) {
    this.maxTryLogin = maxTryLogin;
  }

  /** Starts a new login: the count of tries begins again. */
  public void init() {
    numTry = 0;
  }

  public abstract void doLogin(String user, String password);

  public abstract void cancelLogin();

  public void addAuthLoginListener(AuthLoginListener listener) {
    listeners.add(AuthLoginListener.class, listener);
  }

  public void removeAuthLoginListener(AuthLoginListener listener) {
    listeners.remove(AuthLoginListener.class, listener);
  }

  protected void fireUserLogin() {
    for (AuthLoginListener listener : listeners.getListeners(AuthLoginListener.class)) {
      listener.userLogin();
    }
  }

  protected void fireUserLoginFailed() {
    for (AuthLoginListener listener : listeners.getListeners(AuthLoginListener.class)) {
      listener.userLoginFailed();
    }
  }

  protected void fireUserLoginCancelled() {
    for (AuthLoginListener listener : listeners.getListeners(AuthLoginListener.class)) {
      listener.userLoginCancelled();
    }
  }
}
