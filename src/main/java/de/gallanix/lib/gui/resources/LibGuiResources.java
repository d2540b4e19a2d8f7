package de.gallanix.lib.gui.resources;

import de.gallanix.lib.gui.GuiUtilities;
import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import java.util.Locale;

import net.gallanix.commons.swing.image.IImageProvider;

/**
 * Singleton resource bundle for this library; text files use the "LibGui" prefix and images come
 * from de/gallanix/lib/gui/icons.
 */
public class LibGuiResources extends AbstractDisyResources {
  private static LibGuiResources instance = new LibGuiResources();

  private LibGuiResources() {
    super();
  }

  public static LibGuiResources getInstance() {
    return instance;
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "LibGui"; //$NON-NLS-1$
  }
  
  /**
   * Also pushes the locale into Swing, so the library texts and Swing's own dialog texts switch
   * together.
   */
  @Override
  public void setLocale(Locale aLocale) {
    super.setLocale(aLocale);
    GuiUtilities.setSwingLocale(aLocale);
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/lib/gui/icons"); //$NON-NLS-1$
  }
}
