/*
 * Supplies the bookmarks navigator's localized resources as one eagerly created shared instance,
 * naming the language file prefix the inherited loader uses and creating no image provider.
 */
package de.gallanix.cadenza.navigator.bookmarks;

import de.gallanix.lib.resources.AbstractDisyResources;
import de.gallanix.lib.resources.IResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class BookmarksResources extends AbstractDisyResources {

	private static final BookmarksResources instance = new BookmarksResources();

	private BookmarksResources() {
		// private constructor for singleton
	}

	public static IResources getInstance() {
		return instance;
	}

	@Override
	protected String getLanguageFilePrefix() {
		return "NavigatorBookmarks";//$NON-NLS-1$
	}

	@Override
	protected IImageProvider createImageProvider() {
		// No image provider is created for these resources.
		return null;
	}

}
