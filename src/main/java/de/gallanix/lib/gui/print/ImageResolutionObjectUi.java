/*
 * Builds the display label for an image resolution from localized resource strings, filling in
 * each known level's text with its dpi value.
 */
package de.gallanix.lib.gui.print;

import de.gallanix.lib.gui.resources.LibGuiResources;
import de.gallanix.lib.image.ImageResolution;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class ImageResolutionObjectUi extends AbstractObjectUi<ImageResolution> {

  @Override
  public String getLabel(ImageResolution resolution) {
    // Each of the four known constants has its own resource key, with the dpi passed as a format
    // argument; equals is called on the constant, so a null resolution matches no branch.
    if (ImageResolution.HIGH.equals(resolution)) {
      return LibGuiResources.getInstance().getString(
          "ImageResolution.High", new Integer(resolution.getDpi()));
    } else if (ImageResolution.MIDDLE.equals(resolution)) {
      return LibGuiResources.getInstance().getString(
          "ImageResolution.Middle", new Integer(resolution.getDpi()));
    } else if (ImageResolution.NORMAL.equals(resolution)) {
      return LibGuiResources.getInstance().getString(
          "ImageResolution.Normal", new Integer(resolution.getDpi()));
    } else if (ImageResolution.SCREEN.equals(resolution)) {
      return LibGuiResources.getInstance().getString(
          "ImageResolution.Screen", new Integer(resolution.getDpi()));
    }
      // Any other resolution, or null, gets a fixed default text without a dpi.
      return LibGuiResources.getInstance().getString(
          "ImageResolution.defaultText");
  }
}
