package net.gallanix.commons.swing.resources;

import javax.swing.Icon;

import net.gallanix.commons.swing.icon.CommonIcons;

/** Marks a holder of icon constants; the common ones are available to each of them. */
public interface IIconResources {

  Icon HELP = CommonIcons.HELP;
}
