/*
 * Holds the splash setup: the base image, loaded once at construction from the splashscreenimage
 * property URL or the given path, plus the license area, the text colour and a license text model
 * that SplashScreen writes to.
 */
package de.gallanix.cadenza.pro.view.splash;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.image.IImageProvider;

public class SplashConfiguration implements ISplashIconConfiguration {

  public static final String SPLASHSCREENIMAGE_PROPERTY_NAME = "splashscreenimage"; //$NON-NLS-1$

  /**
   * One model per configuration; SplashScreen.setLicenseText stores its text here.
   */
  private final ObjectModel<String> licenseTextModel = new ObjectModel<String>();
  private final Image baseImage;
  private final Rectangle licenseArea;
  private final Color textColor;

  public SplashConfiguration(Rectangle licenseArea, IImageProvider provider, String imagePath,
      Color textColor) {
    // Loaded eagerly, so a malformed property URL makes the constructor throw
    // ConfigurationException.
    this.baseImage = new PropertyImageLoader(SPLASHSCREENIMAGE_PROPERTY_NAME).loadImage(provider,
        imagePath);
    this.licenseArea = licenseArea;
    this.textColor = textColor;
  }

  @Override
  public Image getBaseImage() {
    return baseImage;
  }

  /**
   * The about dialog shows the splash image.
   */
  @Override
  public Image getAboutImage() {
    return baseImage;
  }

  @Override
  public Color getTextColor() {
    return textColor;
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
