/*
 * Static helpers for BufferedImage work: adding borders, clearing and filling, cropping, detecting
 * uniform-color margins, turning icons into images, counting colors and recoloring two-entry
 * palette images. Copies allocate a target of the same type, or use the source color model for
 * TYPE_CUSTOM, and then draw into it. getRightCroppedImage chains getInsetsHavingColor, toBounds
 * and getCroppedImage to trim a uniform right margin.
 */
package de.gallanix.lib.image;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import net.gallanix.commons.core.util.Ensure;

public class ImageUtilities {

  public static BufferedImage addBorderToImage(
      BufferedImage originalImage,
      Insets offset,
      Color borderColor) {
    int newImageWidth = originalImage.getWidth() + offset.left + offset.right;
    int newImageHeight = originalImage.getHeight() + offset.top + offset.bottom;
    // TYPE_CUSTOM cannot be passed as a type constant, so such images get a compatible raster from
    // their own color model. For example, a 100x50 image with insets of 5 on each side yields
    // 110x60.
    BufferedImage newImage = originalImage.getType() == BufferedImage.TYPE_CUSTOM
        ? new BufferedImage(
            originalImage.getColorModel(),
            originalImage.getColorModel().createCompatibleWritableRaster(newImageWidth, newImageHeight),
            originalImage.isAlphaPremultiplied(),
            null)
        : new BufferedImage(
            newImageWidth,
            newImageHeight,
            originalImage.getType());
    Graphics2D g = (Graphics2D) newImage.getGraphics();
    // With a null borderColor, the margin keeps the new raster's initial pixel values.
    if (borderColor != null) {
      g.setColor(borderColor);
      g.fillRect(0, 0, newImageWidth, newImageHeight);
    }
    g.drawImage(originalImage, null, offset.left, offset.top);
    return newImage;
  }

  public static void clearTransparentImage(BufferedImage image) {

    image.coerceData(true);

    Graphics2D graphics = (Graphics2D) image.getGraphics();

    graphics.setClip(0, 0, image.getWidth(), image.getHeight());

    // The CLEAR rule writes zero to every component regardless of the paint color, so the fill
    // leaves each pixel fully transparent.
    graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));

    graphics.fillRect(0, 0, image.getWidth(), image.getHeight());

    graphics.dispose();
  }

  public static BufferedImage getCroppedImage(BufferedImage image, Rectangle bounds) {

    Ensure.ensureArgumentNotNull(image);
    Ensure.ensureArgumentNotNull(bounds);
    String outOfBoundsMessage = "Crop rectangle out of bounds: "
        + bounds
        + " for image="
        + image.getWidth()
        + "x"
        + image.getHeight();
    Ensure.ensureArgumentTrue(outOfBoundsMessage, bounds.x >= 0);
    Ensure.ensureArgumentTrue(outOfBoundsMessage, bounds.y >= 0);
    Ensure.ensureArgumentTrue(outOfBoundsMessage, bounds.x + bounds.width <= image.getWidth());
    Ensure.ensureArgumentTrue(outOfBoundsMessage, bounds.y + bounds.height <= image.getHeight());

    // A full-image rectangle returns the same instance, not a copy, so changes to the result also
    // reach the input.
    if (bounds.x == 0
        && bounds.y == 0
        && bounds.width == image.getWidth()
        && bounds.height == image.getHeight()) {
      return image;
    }

    BufferedImage croppedImage = image.getType() == BufferedImage.TYPE_CUSTOM
        ? new BufferedImage(
            image.getColorModel(),
            image.getColorModel().createCompatibleWritableRaster(bounds.width, bounds.height),
            image.isAlphaPremultiplied(),
            null)
        : new BufferedImage(bounds.width, bounds.height, image.getType());
    Graphics2D graphics = croppedImage.createGraphics();
    // Source and destination rectangles have equal sizes, so pixels are copied one to one without
    // scaling.
    graphics.drawImage(
        image,
        0,
        0,
        bounds.width,
        bounds.height,
        bounds.x,
        bounds.y,
        bounds.x + bounds.width,
        bounds.y + bounds.height,
        null);

    return croppedImage;
  }

  public static Insets getInsetsHavingColor(BufferedImage image, Color color) {

    Ensure.ensureArgumentNotNull(image);
    Ensure.ensureArgumentNotNull(color);

    // Right is measured first, and left then stops at width minus right. An image entirely in the
    // color therefore yields right = width and left = 0, without counting columns twice. For
    // example, in a 10-wide image whose columns 8 and 9 match, right is 2 and left scans only
    // columns 0 to 7. Top and bottom work the same way.
    int right = 0;
    while (right < image.getWidth() && isColumnHavingColor(image, image.getWidth() - right - 1,
        color)) {
      right++;
    }

    int left = 0;
    while (left + right < image.getWidth() && isColumnHavingColor(image, left, color)) {
      left++;
    }

    int bottom = 0;
    while (bottom < image.getHeight() && isRowHavingColor(image, image.getHeight() - bottom - 1,
        color)) {
      bottom++;
    }

    int top = 0;
    while (top + bottom < image.getHeight() && isRowHavingColor(image, top, color)) {
      top++;
    }

    return new Insets(top, left, bottom, right);
  }

  private static boolean isRowHavingColor(BufferedImage image, int y, Color color) {
    for (int x = 0; x < image.getWidth(); x++) {
      if (!isPixelHavingColor(image, x, y, color)) {
        return false;
      }
    }
    return true;
  }

  private static boolean isColumnHavingColor(BufferedImage image, int x, Color color) {
    for (int y = 0; y < image.getHeight(); y++) {
      if (!isPixelHavingColor(image, x, y, color)) {
        return false;
      }
    }
    return true;
  }

  private static boolean isPixelHavingColor(BufferedImage image, int x, int y, Color color) {
    // Compares full ARGB values, so a pixel that differs only in alpha does not match.
    return image.getRGB(x, y) == color.getRGB();
  }

  /**
   * For example, size 100x50 with top 5, left 10, bottom 5 and right 20 gives x 10, y 5, width 70
   * and height 40.
   */
  public static Rectangle toBounds(Dimension size, Insets insets) {
    int x = insets.left;
    int y = insets.top;
    int width = size.width - insets.left - insets.right;
    int height = size.height - insets.top - insets.bottom;
    return new Rectangle(x, y, width, height);
  }

  public static BufferedImage getRightCroppedImage(BufferedImage image, Color color) {
    Insets insets = getInsetsHavingColor(image, color);
    insets.top = 0;
    insets.left = 0;
    insets.bottom = 0;
    Rectangle rectangle = toBounds(new Dimension(image.getWidth(), image.getHeight()), insets);
	// If every column has the color, the width would be 0, which BufferedImage rejects, so one
	// column is kept instead.
	if (rectangle.width == 0) {
		rectangle.width = 1;
	}
    return getCroppedImage(image, rectangle);
  }

  public static BufferedImage createImage(Icon icon) {
    BufferedImage image = new BufferedImage(
        icon.getIconWidth(),
        icon.getIconHeight(),
        BufferedImage.TYPE_INT_ARGB_PRE);
    Graphics graphics = image.getGraphics();
    // paintIcon takes a Component, and the shared root frame is passed as that argument.
    icon.paintIcon(JOptionPane.getRootFrame(), graphics, 0, 0);
    graphics.dispose();
    return image;
  }

  public static ImageIcon createImageIcon(Icon icon) {
    if (icon instanceof ImageIcon) {
      return (ImageIcon) icon;
    }
    return new ImageIcon(createImage(icon));
  }

  public static BufferedImage createBufferedImage(Dimension imageSize, boolean transparent) {
    int imageType = transparent ? BufferedImage.TYPE_INT_ARGB_PRE : BufferedImage.TYPE_INT_RGB;
    BufferedImage image = new BufferedImage(imageSize.width, imageSize.height, imageType);
    if (transparent) {
      clearTransparentImage(image);
    }
    return image;
  }

  public static boolean isCompleteTransparentPixelRgbValue(int rgb) {
    // The mask is needed because >> keeps the sign. Without it, 0x80FFFFFF gives -128; with it,
    // the result is 0x80. 0x00FFFFFF yields 0 and counts as transparent.
    int alpha = (rgb >> 24) & 0xFF;
    return alpha == 0;
  }

  public static int getActualColorCount(BufferedImage image) {
    // Counts distinct ARGB values over every pixel, so colors that differ only in alpha count
    // separately.
    Set<Integer> rgbSet = new HashSet<Integer>();
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int rgb = image.getRGB(x, y);
        rgbSet.add(new Integer(rgb));
      }
    }
    return rgbSet.size();
  }

  public static BufferedImage createMonochromeImageWithColors(
      BufferedImage image,
      Color c1,
      Color c2) {
    // Only images with a two-entry IndexColorModel are recolored; any other image is returned
    // unchanged.
    if (!isMonochrome(image))
      return image;

    // Index 0 takes c1 and index 1 takes c2. Values from 0 to 255 are stored as signed bytes, for
    // example 200 as -56, and IndexColorModel reads them back unsigned.
    byte[] r = new byte[] { (byte) c1.getRed(), (byte) c2.getRed() };
    byte[] g = new byte[] { (byte) c1.getGreen(), (byte) c2.getGreen() };
    byte[] b = new byte[] { (byte) c1.getBlue(), (byte) c2.getBlue() };
    byte[] a = new byte[] { (byte) c1.getAlpha(), (byte) c2.getAlpha() };

    ColorModel newColorModel = new IndexColorModel(
        image.getColorModel().getComponentSize(0),
        2,
        r,
        g,
        b,
        a);
    // The result wraps the original raster instead of copying it, so pixel changes made through
    // either image show in both.
    return new BufferedImage(
        newColorModel,
        image.getRaster(),
        image.isAlphaPremultiplied(),
        null);
  }

  public static boolean isMonochrome(BufferedImage image) {
    if (!(image.getColorModel() instanceof IndexColorModel))
      return false;
    IndexColorModel colorModel = (IndexColorModel) image.getColorModel();
    return colorModel.getMapSize() == 2;
  }

  public static final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);

  /**
   * Creates a transparent image with the smallest possible size. Use this value
   * if an image has not yet calculated or is not visually related to GUI.
   */
  public static BufferedImage createEmptyBufferedImage() {
    return createBufferedImage(new Dimension(1, 1), true);
  }

  public static void fillImage(BufferedImage image, Color color) {
    Graphics graphics = image.getGraphics();
    // Draws with the default SrcOver composite, so a translucent color blends over the existing
    // pixels rather than replacing them.
    graphics.setColor(color);
    graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
    graphics.dispose();
  }

  public static BufferedImage asBufferedImage(Image image) {
    // ImageIcon waits for the image to load, so createImage paints its full content.
    return createImage(new ImageIcon(image));
	}
}
