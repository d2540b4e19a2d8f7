/*
 * Singleton splash screen for the product. It builds a splash configuration from the product
 * resources, the customer's splash image name, a fixed license area and white text, then forwards
 * visibility, icon and license text to a SplashScreen.
 */
package de.gallanix.cadenza.pro.view.splash;

import de.gallanix.cadenza.core.customer.CustomerProperties;
import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.Icon;

public class CadenzaSplashScreen implements ISplashScreen {

  /**
   * License text area: top-left corner at 11,11, 115 by 90 pixels.
   */
  private static final Rectangle LICENSE_AREA = new Rectangle(11, 11, 115, 90);
  /**
   * Must stay below LICENSE_AREA: static fields initialize in declaration order, and this
   * constructor reads LICENSE_AREA through createConfiguration.
   */
  private static final CadenzaSplashScreen instance = new CadenzaSplashScreen();

  private final SplashScreen splash;

  /**
   * Each call builds a new configuration and loads the splash image again.
   */
  public static SplashConfiguration createConfiguration() {
    return new SplashConfiguration(LICENSE_AREA, CadenzaProResources.getInstance(),
        CustomerProperties.getInstance().getSplashScreenName(), Color.WHITE);
  }

  private CadenzaSplashScreen() {
    this.splash = new SplashScreen(createConfiguration());
  }

  public static CadenzaSplashScreen getInstance() {
    return instance;
  }

  @Override
  public synchronized void setVisible(boolean visible) {
    splash.setVisible(visible);
  }

  public Icon getSplashIcon() {
    return splash.getSplashIcon();
  }

  public void setLicenseText(String licenseText) {
    splash.setLicenseText(licenseText);
  }

  public boolean isVisible() {
    return splash.isVisible();
  }
}
