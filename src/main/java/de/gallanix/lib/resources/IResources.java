package de.gallanix.lib.resources;

import de.gallanix.lib.resources.language.IStringResourceHandler;

import java.util.Locale;

import net.gallanix.commons.swing.image.IImageProvider;

/**
 * Each Disy module should have an interface extending this interface
 * and a subclass of {@link AbstractDisyResources}.
 */
public interface IResources extends IStringResourceHandler, IImageProvider {
  
  /**
   * Sets the locale for all components.
   * 
   * @param locale The locale to set.
   */
  public void setLocale(Locale locale);
  
  /**
   * @return The current locale of all components.
   */
  public Locale getLocale();
}
