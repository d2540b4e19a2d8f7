/*
 * Base for resource objects that serve images and localized strings. Image calls go to a provider
 * that the subclass builds once in the constructor. Strings come from the handler that
 * LanguageResources keeps for this instance. Changing the locale loads a ResourceBundle from the
 * subclass's prefix and registers it as that handler. Until one is registered, lookups fall back
 * to the empty handler that LanguageResources creates on demand.
 */
package de.gallanix.lib.resources;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.language.IStringResourceHandler;
import de.gallanix.lib.resources.language.LanguageResources;
import de.gallanix.lib.resources.language.ResourceBundleResourceHandler;

import java.awt.Image;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;

import net.gallanix.commons.swing.image.IImageProvider;

public abstract class AbstractDisyResources implements IResources {

  /**
   * Starts as null, so the first setLocale call never takes the unchanged-locale shortcut.
   */
  private Locale locale;
  protected Logger logger = Logging.getLogger(getClass());

  private final IImageProvider imageProvider;

  /**
   * setLocale runs before createImageProvider, so the subclass's getLanguageFilePrefix is called
   * while the provider field is still unset; the logger field is already initialized by then.
   */
  protected AbstractDisyResources() {
    setLocale(Locale.getDefault());
    this.imageProvider = createImageProvider();
  }

  /**
   * Gives a String like "de/gallanix/lib/resources/language/LanguageProperties". The corresponding
   * .properties-file will be loaded for the given language.
   * 
   * @return the filename (with package names) of the language .properties, or null if no language
   *         file is to be loaded
   */
  protected abstract String getLanguageFilePrefix();

  protected abstract IImageProvider createImageProvider();

  @Override
  public Image getImage(final String relativePath) {
    return imageProvider.getImage(relativePath);
  }

  @Override
  public Image getAnimatedImage(String relativePath) {
    return imageProvider.getAnimatedImage(relativePath);
  }

  @Override
  public Icon getImageIcon(final String relativePath) {
    return imageProvider.getImageIcon(relativePath);
  }

  @Override
  public Icon getAnimatedImageIcon(String relativePath) {
    return imageProvider.getAnimatedImageIcon(relativePath);
  }

  @Override
  public Locale getLocale() {
    return locale;
  }

  @Override
  public void setLocale(Locale locale) {
    if (locale == null) {
      throw new IllegalArgumentException("locale is null.");
    }
    // If the locale is unchanged, the bundle is not reloaded and the registered handler stays as
    // it is.
    if (this.locale != null && this.locale.equals(locale)) {
      return;
    }
    this.locale = locale;
    // A null prefix means no language file is loaded: the locale is stored, but no handler is
    // registered.
    if (getLanguageFilePrefix() != null) {
      ResourceBundle bundle = null;
      try {
        logger.info("Loading language properties from file '" + guessPropertiesFileNameForLog() + "'");
        bundle = ResourceBundle.getBundle(getLanguageFilePrefix(), locale);
      }
      catch (MissingResourceException e) {
        Logging.getLogger(getClass()).error("Resource bundle not found. ", e);
        return;
      }

      LanguageResources.setResourceHandler(this, new ResourceBundleResourceHandler(bundle));
    }
  }

  /**
   * Builds only a label for the log, not the name ResourceBundle actually resolves; for prefix "p"
   * and locale de_DE it yields "p_de_DE.properties".
   */
  private String guessPropertiesFileNameForLog() {
    String bundleName = getLanguageFilePrefix();
    String localeSuffix = locale.toString();
    if (localeSuffix.length() > 0) {
      bundleName += "_" + localeSuffix;
    }
    else if (locale.getVariant().length() > 0) {
      bundleName += "___" + locale.getVariant();
    }
    return bundleName + ".properties";
  }

  @Override
  public String getString(final String key) {
    // The handler is looked up by this object, so each resources instance has its own strings;
    // with no handler registered, a key comes back as "#key#".
    return LanguageResources.getResourceHandler(this).getString(key);
  }

  @Override
  public final String getString(final String key, final Object... arguments) {
    return LanguageResources.getResourceHandler(this).getString(key, arguments);
  }

  // ***************************************** SPECIALIZED METHODS ***********************************

  /**
   * This method makes it possible to overwrite the resourcehandler.
   * 
   * @param handler the new handler for resources.
   */
  public void setResourceHandler(final IStringResourceHandler handler) {
    LanguageResources.setResourceHandler(this, handler);
  }

  /**
   * This method makes the resourcehandler callable
   * 
   * @return the handler
   */
  public IStringResourceHandler getStringResourceHandler() {
    // Returns this object itself, not the handler registered in LanguageResources.
    return this;
  }
}
