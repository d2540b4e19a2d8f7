/*
 * A DesertBluer theme variant that changes only the title text colour to a fixed dark blue.
 */
package de.gallanix.lib.gui.plaf;

import com.jgoodies.looks.plastic.theme.DesertBluer;

import javax.swing.plaf.ColorUIResource;

/**
 * Modified version of the DesertBluer theme
 */
public class DisyTheme extends DesertBluer
{
  /**
   * RGB 44, 73, 135.
   */
  static final ColorUIResource BLUE_MEDIUM_DARKEST =
      new ColorUIResource(44, 73, 135);

  @Override
public ColorUIResource getTitleTextColor(){
    return BLUE_MEDIUM_DARKEST;
  }
}
