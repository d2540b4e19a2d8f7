/*
 * Labels an image color space in Swing lists with its name(); a null value would throw here.
 */
package de.gallanix.lib.gui.print;

import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class ImageColorSpaceObjectUi extends AbstractObjectUi<ImageColorSpace> {

  @Override
  public String getLabel(ImageColorSpace value) {
    return value.name();
  }
}
