/*
 * Provides one shared German-locale resource set through hooks of the inherited resources base,
 * which supply the icon folder and the language file prefix.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import java.util.Locale;

import net.gallanix.commons.swing.image.IImageProvider;

public class CadenzaProResources extends AbstractDisyResources {

  private static final CadenzaProResources instance = new CadenzaProResources();

  /**
   * Private, so the eagerly created static instance is the only one.
   */
  private CadenzaProResources() {
    setLocale(Locale.GERMAN);
  }

  public static CadenzaProResources getInstance() {
    return instance;
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/cadenza/pro/icons", true); //$NON-NLS-1$
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "CadenzaPro"; //$NON-NLS-1$
  }
}
