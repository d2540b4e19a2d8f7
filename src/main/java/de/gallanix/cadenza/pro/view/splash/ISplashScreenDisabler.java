package de.gallanix.cadenza.pro.view.splash;

/**
 * Runs a task with the splash hidden, or sets its visibility directly.
 */
public interface ISplashScreenDisabler {

  public void disableWhileRunning(Runnable runnable);

  public void setVisible(boolean visible);

}
