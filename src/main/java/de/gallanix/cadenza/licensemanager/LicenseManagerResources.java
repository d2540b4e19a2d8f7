/*
 * Eagerly created singleton holding the license manager's localized resources. Its locale is set
 * to the JVM default once when the class loads, its language-file prefix is LicenseManager, and it
 * returns null for the image provider.
 */
package de.gallanix.cadenza.licensemanager;

import de.gallanix.lib.resources.AbstractDisyResources;

import java.util.Locale;

import net.gallanix.commons.swing.image.IImageProvider;

/**
 * A resource access.
 * 
 */
public class LicenseManagerResources extends AbstractDisyResources {

  private static LicenseManagerResources instance = new LicenseManagerResources();

  static {
    instance.setLocale(Locale.getDefault());
  }

  public static LicenseManagerResources getInstance() {
    return instance;
  }

  private LicenseManagerResources() {
    super();
  }

  protected IImageProvider createImageProvider() {
    return null;
  }

  protected String getLanguageFilePrefix() {
    return "LicenseManager";
  }
}
