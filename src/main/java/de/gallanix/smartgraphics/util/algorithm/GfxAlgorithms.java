/*
 * Builds AWT polygons centred on a point. The triangle has a base as wide as the height argument,
 * with its base and apex offset from the centre by one third and two thirds of an equilateral
 * altitude. The diamond's width is 0.8 of its height.
 */
package de.gallanix.smartgraphics.util.algorithm;

import java.awt.Polygon;

public class GfxAlgorithms {

  public static final double DIAMOND_WIDTH_TO_HEIGHT_FACTOR = 0.8;

  private static final double HEIGHT_FACTOR = Math.sin(Math.toRadians(60));
  private static final double LOWER_DELTA_Y_FACTOR = (1.0 / 3.0) * HEIGHT_FACTOR;
  private static final double UPPER_DELTA_Y_FACTOR = (2.0 / 3.0) * HEIGHT_FACTOR;

  public static Polygon createTrianglePolygon(int centerX, int centerY, int height) {
    // Both offsets are rounded up. For height 30 the altitude is about 25.98, so the lower offset
    // is 9 and the upper is 18; with centre (100, 100) the points are (85, 109), (115, 109) and
    // apex (100, 82).
    int lowerY = centerY + calculateLowerTriangleYOffset(height);
    int upperY = centerY - calculateUpperTriangleYOffset(height);

    int[] xList = new int[3];
    xList[0] = centerX - (height / 2);
    xList[1] = centerX + (height / 2);
    xList[2] = centerX;

    int[] yList = new int[3];
    yList[0] = lowerY;
    yList[1] = lowerY;
    yList[2] = upperY;

    return new Polygon(xList, yList, 3);
  }

  private static int calculateUpperTriangleYOffset(int height) {
    return (int) Math.ceil(UPPER_DELTA_Y_FACTOR * height);
  }

  public static int calculateLowerTriangleYOffset(int height) {
    return (int) Math.ceil(LOWER_DELTA_Y_FACTOR * height);
  }

  public static Polygon createDiamondPolygon(int centerX, int centerY, int height) {
    // For height 30, widthOffset is (int)(15 * 0.8) = 12 and heightOffset is 15, giving (88, 100),
    // (100, 115), (112, 100) and (100, 85). Odd heights lose the half pixel through integer
    // division.
    int widthOffset = (int) ((height / 2d) * DIAMOND_WIDTH_TO_HEIGHT_FACTOR);
    int heightOffset = height / 2;

    int[] xList = new int[4];
    xList[0] = centerX - widthOffset;
    xList[1] = centerX;
    xList[2] = centerX + widthOffset;
    xList[3] = centerX;

    int[] yList = new int[4];
    yList[0] = centerY;
    yList[1] = centerY + heightOffset;
    yList[2] = centerY;
    yList[3] = centerY - heightOffset;

    return new Polygon(xList, yList, 4);
  }

}
