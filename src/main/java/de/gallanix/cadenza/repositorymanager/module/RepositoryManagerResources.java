/*
 * Eagerly created singleton that loads images from a fixed classpath folder and exposes the
 * repository manager icon as a constant.
 */
package de.gallanix.cadenza.repositorymanager.module;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.image.IImageProvider;

public class RepositoryManagerResources extends AbstractDisyResources {

    /**
     * This declaration must stay above REPOSITORY_MANAGER: static initializers run in textual
     * order, so swapping them would make getInstance() return null while the icon is being loaded.
     */
    private final static RepositoryManagerResources instance = new RepositoryManagerResources();

    private RepositoryManagerResources() {
    }

    public static RepositoryManagerResources getInstance() {
        return instance;
    }

    @Override
    protected String getLanguageFilePrefix() {
        return null;
    }

    @Override
    protected IImageProvider createImageProvider() {
        return new ImageProvider("de/gallanix/cadenza/repositorymanager", true); //$NON-NLS-1$
    }

    public final static Icon REPOSITORY_MANAGER = getInstance().getImageIcon("repositorymanager.gif");
}
