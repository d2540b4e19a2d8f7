/*
 * Holds a splash screen's base image and license text model, passing both through
 * Ensure.ensureArgumentNotNull in the constructor and returning them unchanged.
 */
package de.gallanix.cadenza.pro.view.splash;

import java.awt.Image;

import net.gallanix.commons.core.model.StringModel;
import net.gallanix.commons.core.util.Ensure;

public class SplashIconConfiguration implements ISplashIconConfiguration {

  private StringModel licenseTextModel;
  private Image baseImage;

  public SplashIconConfiguration(final Image baseImage, final StringModel licenseTextModel) {
    // Both checks run before any field is assigned, so a rejected argument leaves no half-filled
    // object.
    Ensure.ensureArgumentNotNull(baseImage);
    Ensure.ensureArgumentNotNull(licenseTextModel);

    this.baseImage = baseImage;
    this.licenseTextModel = licenseTextModel;
  }

  @Override
  public Image getBaseImage() {
    return baseImage;
  }

  @Override
  public StringModel getLicenseTextModel() {
    return licenseTextModel;
  }
}
