package de.gallanix.lib.gui;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Constants of menus.
 */
public interface IMenuConstants {

  /** A transparent 16x16 icon that keeps menu texts aligned where items have no icon. */
  Icon EMPTY_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
}
