/*
 * Eager singleton that gives the media archive module its language strings from files with the
 * MediaArchive prefix; the private constructor leaves getInstance as the only way in, and no image
 * provider is supplied.
 */
package de.gallanix.lfu.media.archive;

import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class MediaArchiveResources extends AbstractDisyResources    {

    private static final MediaArchiveResources instance = new MediaArchiveResources();
    
    private MediaArchiveResources()
    {
        // Nothing to do, use getInstance
    }
    
    public static MediaArchiveResources getInstance()
    {
        return instance;
    }

    protected String getLanguageFilePrefix()
    {
        return "MediaArchive";
    }

    protected IImageProvider createImageProvider()
    {
        return null;
    }

}
