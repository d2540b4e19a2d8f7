/*
 * Draws outlined and filled circles centred on a point. A diameter of 1 or less becomes a single
 * pixel, and one above 25 uses AWT ovals. Diameters from 2 to 25 are rasterised once with a
 * Bresenham algorithm into a black two-colour image, which is cached per diameter and recoloured
 * to the current Graphics colour on every draw. Each cache therefore holds at most 24 images, one
 * per diameter in that middle range.
 */
package de.gallanix.smartgraphics.util;

import de.gallanix.lib.image.ImageUtilities;
import de.gallanix.smartgraphics.util.algorithm.BresenhamAlgorithm;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.util.HashMap;
import java.util.Map;

public class SmartCirclePainter {

  /**
   * The one shared instance, so every caller reuses the same image caches.
   */
  private static final SmartCirclePainter instance = new SmartCirclePainter();

  private final Map<Integer, BufferedImage> circleImageMap = new HashMap<Integer, BufferedImage>();
  private final Map<Integer, BufferedImage> filledCircleImageMap =
      new HashMap<Integer, BufferedImage>();

  /**
   * Only diameters strictly above this use fillOval or drawOval; a diameter of exactly 25 still
   * uses a cached image.
   */
  private static final int DIAMETER_THRESHOLD = 25;

  private SmartCirclePainter() {

  }

  public static SmartCirclePainter getInstance() {
    return instance;
  }

  public void fillCircle(Graphics g, int x, int y, int diameter) {
    if (diameter <= 1) {
      g.drawLine(x, y, x, y);
    }

    else if (diameter > DIAMETER_THRESHOLD) {
      // The oval's top-left corner is the centre minus half the diameter, with size diameter - 1.
      // For x = 100 and diameter 30, the oval starts at 85 and is 29 wide.
      g.fillOval(x - diameter / 2, y - diameter / 2, diameter - 1, diameter - 1);
    }

    else {
      Integer key = new Integer(diameter);
      BufferedImage image = filledCircleImageMap.get(key);
      if (image == null) {
        image = createFilledCircleImage(diameter);
        filledCircleImageMap.put(key, image);
      }
      // The cached image stays black, and a recoloured copy is made per call, so one cached image
      // serves every colour.
      drawImageWithAdaptedColor(g, image, x, y, diameter);
    }
  }

  private void drawImageWithAdaptedColor(
      Graphics g,
      BufferedImage image,
      int x,
      int y,
      int diameter) {
    BufferedImage adaptedImage =
        ImageUtilities
            .createMonochromeImageWithColors(image, ImageUtilities.TRANSPARENT_COLOR, g.getColor());
    // The image is placed like the oval, with its top-left at the centre minus half the diameter.
    // For x = 50 and diameter 10 it starts at 45.
    g.drawImage(adaptedImage, x - diameter / 2, y - diameter / 2, null);
  }

  public void drawCircle(Graphics g, int x, int y, int diameter) {
    if (diameter <= 1) {
      g.drawLine(x, y, x, y);
    }
    else if (diameter > DIAMETER_THRESHOLD) {
      g.drawOval(x - diameter / 2, y - diameter / 2, diameter - 1, diameter - 1);
    }
    else {
      Integer key = new Integer(diameter);
      BufferedImage image = circleImageMap.get(key);
      if (image == null) {
        image = createCircleImage(diameter);
        circleImageMap.put(key, image);
      }
      drawImageWithAdaptedColor(g, image, x, y, diameter);
    }
  }

  private BufferedImage createCircleImage(int diameter) {
    BufferedImage image = createBufferedImage(Color.BLACK, diameter);
    Graphics graphics = image.getGraphics();
    graphics.setColor(Color.BLACK);
    // The circle is rasterised from origin 0, 0 with the full diameter, into an image that is
    // diameter pixels square.
    new BresenhamAlgorithm().drawCircle(0, 0, diameter, new GraphicsPaintable(graphics));
    return image;
  }

  private BufferedImage createFilledCircleImage(int diameter) {
    BufferedImage image = createBufferedImage(Color.BLACK, diameter);
    Graphics graphics = image.getGraphics();
    graphics.setColor(Color.BLACK);
    new BresenhamAlgorithm().fillCircle(0, 0, diameter, new GraphicsPaintable(graphics));
    return image;
  }

  private BufferedImage createBufferedImage(Color color, int diameter) {
    int[] colors = { ImageUtilities.TRANSPARENT_COLOR.getRGB(), color.getRGB() };
    // One bit per pixel with two palette entries: index 0 is the transparent colour and also the
    // transparent index, and index 1 is the given colour. A fresh TYPE_BYTE_BINARY image is all
    // zeros, so it starts fully transparent.
    IndexColorModel colorModel = new IndexColorModel(1, 2, colors, 0, true, 0, 0);
    return new BufferedImage(diameter, diameter, BufferedImage.TYPE_BYTE_BINARY, colorModel);
  }

}
