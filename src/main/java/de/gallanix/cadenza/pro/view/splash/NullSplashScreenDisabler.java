/*
 * Variant in which tasks run directly and visibility requests have no effect.
 */
package de.gallanix.cadenza.pro.view.splash;

public class NullSplashScreenDisabler implements ISplashScreenDisabler {

  @Override
  public void disableWhileRunning(Runnable runnable) {
    runnable.run();
  }

  @Override
  public void setVisible(boolean visible) {
    // keine Wirkung
  }

}
