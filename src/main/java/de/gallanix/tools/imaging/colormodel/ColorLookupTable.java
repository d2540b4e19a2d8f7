/*
 * Exposes the palette of an AWT IndexColorModel as an IColorLookupTable whose entries are read by
 * index. The static factories unwrap an Image or a ColorModel, and they return null after a debug
 * log when the image is not a RenderedImage or the model is not indexed.
 */
package de.gallanix.tools.imaging.colormodel;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;

import net.gallanix.commons.core.util.Ensure;

public class ColorLookupTable implements IColorLookupTable {

  private static final Logger logger = Logging.getLogger(ColorLookupTable.class);

  public static ColorLookupTable createFrom(Image image) {
    if (!(image instanceof RenderedImage)) {
      logger.debug("ColorLookupTable: No RenderedImage: " + image.getClass().getName());
      return null;
    }
    RenderedImage renderedImage = (RenderedImage) image;
    return createFrom(renderedImage.getColorModel());
  }

  public static ColorLookupTable createFrom(ColorModel colorModel) {
    if (!(colorModel instanceof IndexColorModel)) {
      logger.debug("ColorLookupTable: No IndexColorModel: " + colorModel.getClass().getName());
      return null;
    }
    IndexColorModel indexColorModel = (IndexColorModel) colorModel;
    return new ColorLookupTable(indexColorModel);
  }

  private final IndexColorModel indexColorModel;

  public ColorLookupTable(IndexColorModel indexColorModel) {
    Ensure.ensureArgumentNotNull(indexColorModel);
    this.indexColorModel = indexColorModel;
  }

  @Override
  public int getColorEntryCount() {
    // The map size is the palette length, so valid indices run from 0 to this count minus one.
    return indexColorModel.getMapSize();
  }

  @Override
  public Color getColorEntry(int index) {
    // getRGB returns packed ARGB, and the true flag keeps its alpha byte, so transparent palette
    // entries stay transparent.
    return new Color(indexColorModel.getRGB(index), true);
  }
}
