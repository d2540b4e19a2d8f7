/*
 * Hides the splash screen while a task runs.
 */
package de.gallanix.cadenza.pro.view.splash;

import de.gallanix.cadenza.pro.view.SplashScreen;

public class DefaultSplashScreenDisabler implements ISplashScreenDisabler {

  @Override
  public void disableWhileRunning(Runnable runnable) {
    SplashScreen.setVisible(false);
    try {
      runnable.run();
    }
    finally {
      // Runs even when the task throws, and shows the splash even if it was hidden before the
      // call.
      SplashScreen.setVisible(true);
    }
  }

  @Override
  public void setVisible(boolean visible) {
    SplashScreen.setVisible(visible);
  }

}
