/*
 * An image icon that paints its base image and then draws a license text label over it, clipped to
 * the configured license area. A change listener keeps the label's text in step with the
 * configuration's license text model. Updates go through invokeLaterIfNecessary, and paintIcon
 * draws the label into a graphics context moved onto that area.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.pro.view.splash.ISplashIconConfiguration;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.util.GuiUtilities;

public class SplashIcon extends ImageIcon {

  private final ISplashIconConfiguration configuration;
  private final JLabel label;

  public SplashIcon(ISplashIconConfiguration configuration) {
    super(configuration.getBaseImage());
    this.configuration = configuration;

    // The label is never added to a container. It is sized by hand and painted directly, and it
    // sits at 0,0 because the graphics passed to it is already translated.
    label = new JLabel();
    label.setFont(new Font("arial", Font.PLAIN, 9)); //$NON-NLS-1$
    label.setLocation(0, 0);
    label.setVerticalAlignment(SwingConstants.TOP);
    label.setSize(configuration.getLicenseArea().width, configuration.getLicenseArea().height);

    configuration.getLicenseTextModel().addChangeListener(new IChangeListener() {
      public void stateChanged() {
        updateText();
      }
    });
    // This first update may be deferred, so the text can still be null at first paint. In that
    // case only the base image is drawn.
    updateText();
  }

  private void updateText() {
    GuiUtilities.invokeLaterIfNecessary(new Runnable() {
      public void run() {
        label.setText(configuration.getLicenseTextModel().getValue());
      }
    });
  }

  @Override
  public void paintIcon(Component comp, Graphics g, int x, int y) {
    super.paintIcon(comp, g, x, y);
    if (label.getText() == null) {
      return;
    }
    // The text color is read from the configuration on every paint.
    label.setForeground(configuration.getTextColor());
    final Rectangle licenseArea = configuration.getLicenseArea();
    // create(x, y, w, h) both moves the origin and clips. With the icon at (10, 20) and
    // licenseArea.x = 5, the label's top-left corner lands at x = 15.
    Graphics2D graphics = (Graphics2D)g.create(x + licenseArea.x, y + licenseArea.y, licenseArea.width, licenseArea.height);
    label.paint(graphics);
  }
}
