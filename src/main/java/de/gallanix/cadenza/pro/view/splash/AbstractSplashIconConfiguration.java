/*
 * Base splash configuration holding a base image, a license text model and a license rectangle,
 * all fixed at construction. Subclasses supply only the text colour. The about image comes from
 * getBaseImage, so a subclass that overrides that method changes both images.
 */
package de.gallanix.cadenza.pro.view.splash;

import java.awt.Image;
import java.awt.Rectangle;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractSplashIconConfiguration implements ISplashIconConfiguration {

  private final ObjectModel<String> licenseTextModel;

  private final Image baseImage;

  private final Rectangle licenseArea;

  public AbstractSplashIconConfiguration(
      final Image baseImage,
      final ObjectModel<String> licenseTextModel,
      final Rectangle licenseArea) {
    // Each argument is checked before any field is set, so construction fails at once on any null.
    Ensure.ensureArgumentNotNull(baseImage);
    Ensure.ensureArgumentNotNull(licenseTextModel);
    Ensure.ensureArgumentNotNull(licenseArea);
    this.baseImage = baseImage;
    this.licenseTextModel = licenseTextModel;
    this.licenseArea = licenseArea;
  }

  @Override
  public Image getBaseImage() {
    return baseImage;
  }

  @Override
  public Image getAboutImage() {
    return getBaseImage();
  }

  @Override
  public ObjectModel<String> getLicenseTextModel() {
    return licenseTextModel;
  }

  @Override
  public Rectangle getLicenseArea() {
    return licenseArea;
  }

}
