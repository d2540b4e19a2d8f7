package de.gallanix.lib.resources;

import de.gallanix.lib.image.ImageProvider;

import net.gallanix.commons.swing.image.IImageProvider;

/**
 * It's a singleton.
 * 
 * Code in the de.gallanix.lib module should use this singleton
 * to internationalize and to access icons.
 */
public class LibResources extends AbstractDisyResources {

  /**
   * Singleton instance of this class.
   */
  private static IResources instance;
  
	/**
	 * Static initialization.
	 * Creates the unique instance of this class.
	 */
	static {
		// The instance is created when the class is initialised, so the Lib bundle is loaded with
		// the default locale at that point.
		instance = new LibResources();
	}  
	
  /**
   * Constructs a resource object with a default locale.
   */
	private LibResources() {
		super();
	}
	
  /**
   * @see de.gallanix.lib.resources.AbstractDisyResources#getLanguageFilePrefix()
   */
  protected String getLanguageFilePrefix() {
    // Bundles are looked up as "Lib" plus locale suffix on the class path root, e.g.
    // Lib_de.properties.
    return "Lib";
  }
  
  /** 
   * @see de.gallanix.lib.resources.AbstractDisyResources#createImageProvider()
   */
  protected IImageProvider createImageProvider() {
    // Icons are resolved relative to this class path directory.
    return new ImageProvider( "de/gallanix/lib/icons" );
  }

	/**
	 * @return singleton instance of LibResources.
	 */
	public static IResources getInstance() {
		return instance;
	}
}
