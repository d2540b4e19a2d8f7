/*
 * Product splash configuration. The base image is the animated image named by the customer's
 * splash screen setting, and the license rectangle is at x 11, y 11 with width 115 and height 90.
 * The text colour is white.
 */
package de.gallanix.cadenza.pro.view.splash;

import de.gallanix.cadenza.core.customer.CustomerProperties;
import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.awt.Color;
import java.awt.Rectangle;

import net.gallanix.commons.core.model.ObjectModel;

public class CadenzaProSplashIconConfiguration extends AbstractSplashIconConfiguration {

  public CadenzaProSplashIconConfiguration(
      final ObjectModel<String> licenseTextModel) {
    super(
        CadenzaProResources.getInstance().getAnimatedImage(CustomerProperties.getInstance().getSplashScreenName()),
        licenseTextModel,
        new Rectangle(11, 11, 115, 90));
  }

  @Override
  public Color getTextColor() {
    return Color.WHITE;
  }
}
