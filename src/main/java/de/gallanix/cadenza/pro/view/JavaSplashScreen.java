/*
 * Paints a license text onto the JVM's startup splash screen, wrapped into the area and drawn in
 * the colour that a splash icon configuration supplies.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.pro.view.splash.ISplashIconConfiguration;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SplashScreen;

import net.gallanix.commons.swing.widgets.internal.AutoWrappingTextComponent;

public class JavaSplashScreen {

  private static final Font LICENSE_FONT = new Font("arial", Font.PLAIN, 9);

  private final ISplashIconConfiguration configuration;

  public JavaSplashScreen(ISplashIconConfiguration configuration) {
    this.configuration = configuration;
  }

  public void displayLicense(String licenseText) {
    final SplashScreen splashScreen = SplashScreen.getSplashScreen();
    // Returns quietly when no startup splash was configured or it is already closed, since there
    // is nothing to draw on.
    if (splashScreen == null || !splashScreen.isVisible()) {
      return;
    }
    final Graphics2D graphics = splashScreen.createGraphics();
    graphics.setFont(LICENSE_FONT);
    // The wrap width is the license area's width, so lines break inside that rectangle.
    AutoWrappingTextComponent component = new AutoWrappingTextComponent(licenseText,
        configuration.getLicenseArea().width);
    component.setBounds(configuration.getLicenseArea());
    component.setForeground(configuration.getTextColor());
    component.setOpaque(false);
    component.paint(graphics);
    // The graphics are disposed before update(), which pushes the painted overlay to the screen.
    graphics.dispose();
    splashScreen.update();
  }
}
