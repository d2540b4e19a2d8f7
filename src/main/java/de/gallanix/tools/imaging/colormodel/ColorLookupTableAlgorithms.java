/*
 * Recolors palette entries of indexed images or makes them transparent, and for one overload also
 * lowers the alpha of four-component images. Each palette path copies the IndexColorModel's red,
 * green, blue and alpha arrays into a 4×mapSize byte table, edits that table, and applies it with
 * JAI's "lookup" operation. Because the table has four bands, that operation turns each
 * single-band pixel index into a four-band RGBA pixel. Images without an IndexColorModel raise
 * InvalidImageOperationException, except in the fractional-transparency overload, which also
 * accepts four-component ComponentColorModel images. The methods are static and share only the row
 * constants.
 */
package de.gallanix.tools.imaging.colormodel;

import de.gallanix.tools.imaging.IJaiConstants;
import de.gallanix.tools.imaging.InvalidImageOperationException;

import java.awt.Color;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.renderable.ParameterBlock;

import javax.media.jai.JAI;
import javax.media.jai.LookupTableJAI;
import javax.media.jai.PlanarImage;

import net.gallanix.commons.core.util.Ensure;

public class ColorLookupTableAlgorithms implements IJaiConstants {

  /**
   * Row positions in the byte table; their order also fixes the band order of the lookup result.
   */
  private final static int RED_INDEX = 0;
  private final static int GREEN_INDEX = 1;
  private final static int BLUE_INDEX = 2;
  private final static int ALPHA_INDEX = 3;

  public static PlanarImage createTransformed(
      PlanarImage image,
      ColorLookupTableModificationModel modificationModel) throws InvalidImageOperationException {
    // An empty model returns the caller's own image, not a four-band copy.
    if (modificationModel.isEmpty()) {
      return image;
    }
    final ColorModel colorModel = image.getColorModel();
    if (!(colorModel instanceof IndexColorModel)) {
      throw new InvalidImageOperationException(
          "Unable to modify color lookup table for a non IndexColorModel image: " + colorModel);
    }
    final IndexColorModel indexColorModel = (IndexColorModel) colorModel;
    final int mapSize = indexColorModel.getMapSize();
    // All four rows are filled from the palette first, so entries not listed in the model keep
    // their original color and alpha.
    byte[][] data = new byte[4][mapSize];
    indexColorModel.getReds(data[RED_INDEX]);
    indexColorModel.getGreens(data[GREEN_INDEX]);
    indexColorModel.getBlues(data[BLUE_INDEX]);
    indexColorModel.getAlphas(data[ALPHA_INDEX]);
    final int[] modifiedColorIndices = modificationModel.getModifiedColorIndices();
    for (int i = 0; i < modifiedColorIndices.length; i++) {
      final int paletteIndex = modifiedColorIndices[i];
      // Indices past the palette are skipped silently; with a 16-entry palette, index 20 changes
      // nothing.
      if (paletteIndex < mapSize) {
        adjustColor(data, paletteIndex, modificationModel.getModifiedColor(paletteIndex));
      }
    }
    // With byte data and offset 0, a pixel value v becomes data[b][v] in each output band b.
    final LookupTableJAI lut = new LookupTableJAI(data);
    return JAI.create("lookup", image, lut);
  }

  private static void adjustColor(byte[][] data, int index, Color modifiedColor) {
    // Components are 0..255, and the byte cast stores 200 as -56, which the byte lookup table
    // reads back as unsigned 200.
    data[RED_INDEX][index] = (byte) (modifiedColor.getRed() & 0xFF);
    data[GREEN_INDEX][index] = (byte) (modifiedColor.getGreen() & 0xFF);
    data[BLUE_INDEX][index] = (byte) (modifiedColor.getBlue() & 0xFF);
    data[ALPHA_INDEX][index] = (byte) (modifiedColor.getAlpha() & 0xFF);
  }

  /**
   * Every entry whose RGB matches gets alpha 0, including duplicates, and the color's own alpha is
   * ignored; if nothing matches, the lookup still runs with the unchanged palette.
   */
  public static PlanarImage createTranslucent(PlanarImage image, Color color)
      throws UnsupportedOperationException,
      InvalidImageOperationException {
    if (!(image.getColorModel() instanceof IndexColorModel)) {
      String message = "Unable to set a color index to transparent, no IndexColorModel: "
          + image.getColorModel();
      throw new InvalidImageOperationException(message);
    }
    final IndexColorModel indexColorModel = (IndexColorModel) image.getColorModel();
    final int mapSize = indexColorModel.getMapSize();
    byte[][] data = new byte[4][mapSize];
    indexColorModel.getReds(data[RED_INDEX]);
    indexColorModel.getGreens(data[GREEN_INDEX]);
    indexColorModel.getBlues(data[BLUE_INDEX]);
    indexColorModel.getAlphas(data[ALPHA_INDEX]);
    // component values as signed bytes, to compare with the palette data
    int red = color.getRed() > 127 ? color.getRed() - 256 : color.getRed();
    int green = color.getGreen() > 127 ? color.getGreen() - 256 : color.getGreen();
    int blue = color.getBlue() > 127 ? color.getBlue() - 256 : color.getBlue();
    // For example, red 200 becomes -56, which equals the palette byte (byte) 200, so the
    // byte-to-int comparison matches without masking.
    for (int i = 0; i < mapSize; i++) {
      if (data[RED_INDEX][i] == red && data[GREEN_INDEX][i] == green
          && data[BLUE_INDEX][i] == blue) {
        data[ALPHA_INDEX][i] = 0;
      }
    }
    LookupTableJAI lut = new LookupTableJAI(data);
    return JAI.create("lookup", image, lut);
  }

  public static PlanarImage createTranslucent(PlanarImage image, int colorIndex)
      throws InvalidImageOperationException {
    if (!(image.getColorModel() instanceof IndexColorModel)) {
      String message = "Unable to set a color index to transparent, no IndexColorModel: "
          + image.getColorModel();
      throw new InvalidImageOperationException(message);
    }
    final IndexColorModel indexColorModel = (IndexColorModel) image.getColorModel();
    final int mapSize = indexColorModel.getMapSize();
    // Valid indices are 0 to mapSize - 1, so the upper bound in the message is exclusive.
    if (colorIndex < 0 || colorIndex >= mapSize) {
      String message = "Color index " + colorIndex + " out of range (0.." + mapSize
          + ") when setting to transparent.";
      throw new InvalidImageOperationException(message);
    }
    byte[][] data = new byte[4][mapSize];
    indexColorModel.getReds(data[RED_INDEX]);
    indexColorModel.getGreens(data[GREEN_INDEX]);
    indexColorModel.getBlues(data[BLUE_INDEX]);
    indexColorModel.getAlphas(data[ALPHA_INDEX]);
    // Only this entry's alpha changes; its RGB and all other entries stay as they were.
    data[ALPHA_INDEX][colorIndex] = 0;
    LookupTableJAI lut = new LookupTableJAI(data);
    return JAI.create("lookup", image, lut);
  }

  public static PlanarImage createTranslucent(PlanarImage image, double transparency)
      throws InvalidImageOperationException {
    Ensure.ensureValueWithin(transparency, 0, 1);
    // A transparency of 0 returns the input itself; 1 means fully transparent.
    if (transparency == 0) {
      return image;
    }
    ColorModel colorModel = image.getColorModel();
    if (colorModel instanceof IndexColorModel) {
      IndexColorModel indexColorModel = (IndexColorModel) colorModel;
      int mapSize = indexColorModel.getMapSize();
      byte[][] data = new byte[4][mapSize];
      // The alpha row is not copied from the palette, because the loop below overwrites it.
      indexColorModel.getReds(data[RED_INDEX]);
      indexColorModel.getGreens(data[GREEN_INDEX]);
      indexColorModel.getBlues(data[BLUE_INDEX]);
      // This sets alpha rather than scaling it: t = 0.25 gives 255 × 0.75 = 191.25, truncated to
      // 191 for every entry, including entries that were transparent before.
      final byte transparencyValue = (byte) (255 * (1.0 - transparency));
      for (int i = 0; i < mapSize; i++) {
        data[ALPHA_INDEX][i] = transparencyValue;
      }
      LookupTableJAI lut = new LookupTableJAI(data);
      return JAI.create("lookup", image, lut);
    }
    if (colorModel instanceof ComponentColorModel) {
      ComponentColorModel componentColorModel = (ComponentColorModel) colorModel;
      // Four components are assumed to be RGBA with alpha in the last band.
      if (componentColorModel.getNumComponents() != 4) {
        throw new InvalidImageOperationException(
            "Unable to modify alpha value for a ComponentColorModel with non RGBA colorSpace: "
                + colorModel.getClass()
                + " "
                + colorModel);
      }
      ParameterBlock pb = new ParameterBlock();
      pb.addSource(image);
      // addconst subtracts 255 × t from the alpha band only, relative to its current value, and
      // JAI clamps byte results to 0..255; t = 0.5 takes alpha 255 down by 127.5.
      double[] constants = new double[] {
          0.0,
          0.0,
          0.0,
          -255 * transparency};
      pb.add(constants);
      return JAI.create("addconst", pb, null);
    }
    // Any other model, such as a DirectColorModel, which is not a ComponentColorModel, ends here.
    throw new InvalidImageOperationException(
        "Unable to modify the alpha value with this colorModel: "
            + colorModel.getClass()
            + " "
            + colorModel);
  }
}
