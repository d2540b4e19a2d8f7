/*
 * Shows a SplashIcon built from the configuration in an undecorated, centred frame that is created
 * lazily on first show. License text goes into the configuration's shared model.
 */
package de.gallanix.cadenza.pro.view.splash;

import de.gallanix.cadenza.pro.view.SplashIcon;

import java.awt.Cursor;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.util.GuiUtilities;

public class SplashScreen implements ISplashScreen {

  private JFrame splashScreen;
  private final ObjectModel<String> licenseTextModel;
  private final Icon splashIcon;
  /**
   * Last requested state; it is recorded even when hiding before any frame exists.
   */
  private boolean visible;

  public SplashScreen(ISplashIconConfiguration configuration) {
    this.splashIcon = new SplashIcon(configuration);
    this.licenseTextModel = configuration.getLicenseTextModel();
  }

  @Override
  public synchronized void setVisible(boolean visible) {
    // Showing builds the frame once; hiding only touches an existing frame, so hiding first
    // creates no window.
    if (visible) {
      getWindow().setVisible(true);
    }
    else if (splashScreen != null) {
      splashScreen.setVisible(false);
    }
    this.visible = visible;
  }

  private JFrame getWindow() {
    if (splashScreen == null) {
      splashScreen = new JFrame();
      splashScreen.setUndecorated(true);
      splashScreen.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      splashScreen.getContentPane().add(new JLabel(splashIcon));
      // pack sizes the frame to the icon before centring, so centring uses the final size.
      splashScreen.pack();
      GuiUtilities.centerOnScreen(splashScreen);
    }
    return splashScreen;
  }

  public Icon getSplashIcon() {
    return splashIcon;
  }

  public void setLicenseText(String licenseText) {
    licenseTextModel.setValue(licenseText);
  }

  /**
   * Reports the last requested state, not whether the frame is actually on screen.
   */
  public boolean isVisible() {
    return visible;
  }
}
