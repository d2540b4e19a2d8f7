/*
 * Singleton resource holder for the classification pro module. It supplies the language file
 * prefix and an image provider rooted at the module's icon folder.
 */
package de.gallanix.cadenza.classification.pro;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import java.util.Locale;

import net.gallanix.commons.swing.image.IImageProvider;

public class ClassificationProResources extends AbstractDisyResources {

  /**
   * The instance is created eagerly when the class loads, so getInstance never returns null.
   */
  private static ClassificationProResources instance = new ClassificationProResources();

  public static ClassificationProResources getInstance() {
    return instance;
  }

  private ClassificationProResources() {
    // Nicht öffentlich erreichen.
  }

  @Override
  protected String getLanguageFilePrefix() {
    // The base class uses this prefix to name the localized language files.
    return "CadenzaClassificationPro";
  }

  @Override
  public void setLocale(Locale locale) {
    super.setLocale(locale);
  }

  @Override
  protected IImageProvider createImageProvider() {
		// Icons are looked up under this resource path.
		return new ImageProvider("de/gallanix/cadenza/classification/pro/icons", true);
  }
}
