/*
 * Static holder for one undecorated splash frame that shows the shared SplashIcon. The frame is
 * built lazily the first time it is shown. Text passed to setLicenseText goes into the static
 * model, which both updates the icon's label and repaints the frame's label. The visible flag
 * records the last requested state.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.pro.view.splash.CadenzaProSplashIconConfiguration;

import java.awt.Cursor;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.util.GuiUtilities;

public class SplashScreen {

  private static JFrame splashScreen;

  /**
   * Must be declared before splashIcon: static fields initialize in order, and the icon's
   * constructor registers a listener on this model.
   */
  private final static ObjectModel<String> licenseTextModel = new ObjectModel<String>();
  private final static SplashIcon splashIcon = new SplashIcon(new CadenzaProSplashIconConfiguration(
      licenseTextModel));

  private static boolean visible;

  /**
   * Synchronized on the class. Hiding the splash before it was ever shown does not create the
   * frame.
   */
  public static synchronized void setVisible(boolean newVisible) {
    if (newVisible) {
      getWindow().setVisible(true);
    }
    else if (splashScreen != null) {
      splashScreen.setVisible(false);
    }
    SplashScreen.visible = newVisible;
  }

  private static JFrame getWindow() {
    if (splashScreen == null) {
      splashScreen = new JFrame();
      splashScreen.setUndecorated(true);
      splashScreen.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      final JLabel label = new JLabel(getSplashIcon());
      // The icon paints its own label, so the displayed label is not notified of text changes and
      // needs an explicit repaint.
      licenseTextModel.addChangeListener(new IChangeListener() {
        public void stateChanged() {
          label.repaint();
        }
      });
      splashScreen.getContentPane().add(label);
      splashScreen.pack();
      GuiUtilities.centerOnScreen(splashScreen);
    }
    return splashScreen;
  }

  public static Icon getSplashIcon() {
    return splashIcon;
  }

  public static void setLicenseText(String licenseText) {
    licenseTextModel.setValue(licenseText);
  }

  /**
   * Not synchronized. Returns the last value given to setVisible rather than asking the frame.
   */
  public static boolean isVisible() {
    return visible;
  }
}
