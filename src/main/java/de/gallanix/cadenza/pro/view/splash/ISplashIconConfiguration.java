/*
 * Read access to the splash images, the license text source, the rectangle for that text, and its
 * colour.
 */
package de.gallanix.cadenza.pro.view.splash;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;

import net.gallanix.commons.core.model.ObjectModel;

public interface ISplashIconConfiguration {

  public Image getBaseImage();

  public Image getAboutImage();

  public ObjectModel<String> getLicenseTextModel();

  public Rectangle getLicenseArea();

  public Color getTextColor();

}
