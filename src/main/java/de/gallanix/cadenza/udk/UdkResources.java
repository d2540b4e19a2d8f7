/*
 * Provides one shared resources object through getInstance, created eagerly when the class loads;
 * the private constructor blocks other instances, the language file prefix is empty and no image
 * provider is created.
 */
package de.gallanix.cadenza.udk;

import de.gallanix.lib.resources.AbstractDisyResources;
import de.gallanix.lib.resources.IResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class UdkResources extends AbstractDisyResources {

  private static final UdkResources instance = new UdkResources();

  private UdkResources() {
    // avoids instantiation
  }

  public static IResources getInstance() {
    return instance;
  }

  protected String getLanguageFilePrefix() {
    return "";
  }

  protected IImageProvider createImageProvider() {
    return null;
  }

}
