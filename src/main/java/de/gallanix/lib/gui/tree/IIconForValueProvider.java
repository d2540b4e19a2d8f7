package de.gallanix.lib.gui.tree;

import javax.swing.Icon;

/**
 * Gives the icon of a tree value (null: the default icon).
 */
public interface IIconForValueProvider {

  Icon getIcon(Object value);
}
