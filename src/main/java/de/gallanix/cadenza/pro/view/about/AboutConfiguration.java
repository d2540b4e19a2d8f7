/*
 * Supplies the about-dialog icon, taken from the URL in the aboutimage system property when that
 * is set, otherwise from the fallback path through the image provider.
 */
package de.gallanix.cadenza.pro.view.about;

import de.gallanix.cadenza.pro.view.splash.PropertyImageLoader;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import net.gallanix.commons.swing.image.IImageProvider;

public class AboutConfiguration implements IAboutIconConfiguration {

  public static final String PROPERTY_ABOUTIMAGE = "aboutimage"; //$NON-NLS-1$

  private final IImageProvider provider;

  private final PropertyImageLoader propertyImageLoader = new PropertyImageLoader(
      PROPERTY_ABOUTIMAGE);
  private final String fallbackpath;

  public AboutConfiguration(IImageProvider provider, String fallbackpath) {
    this.provider = provider;
    this.fallbackpath = fallbackpath;
  }

  @Override
  public Icon getAboutImage() {
    // The loader runs again on every call, and a new ImageIcon wraps the result each time.
    return new ImageIcon(propertyImageLoader.loadImage(provider, fallbackpath));
  }

}
