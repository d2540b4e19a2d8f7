package de.gallanix.lib.gui.list;

import javax.swing.Icon;

/**
 * A view of an item that holds an icon.
 * 
 * Most widely used presentation types of items is text and/or icon.
 * 
 */
public interface IconOwner {

    /**
     * This may return null, as IconListItemWrapper does when no icon is available.
     */
    public Icon getIcon();
}
