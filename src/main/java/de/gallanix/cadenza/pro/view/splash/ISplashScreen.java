/*
 * Contract for a splash screen that can be shown or hidden.
 */
package de.gallanix.cadenza.pro.view.splash;

public interface ISplashScreen {

  public void setVisible(boolean visible);

}
