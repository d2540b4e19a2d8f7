/*
 * Recolours each pixel of an image independently: the three colour channels are averaged into one
 * grey value, which each output channel then maps with its own offset and divisor.
 */
package net.gallanix.commons.swing.color;

import java.awt.image.RGBImageFilter;

/**
 * Turns a colour grey and then tints each channel: channel = (grey + offset) / divisor, so that
 * things look disabled (or, with different channels, highlighted). Alpha stays.
 */
public class DisabledFilter extends RGBImageFilter {

  private final int redOffset;
  private final double redDivisor;
  private final int greenOffset;
  private final double greenDivisor;
  private final int blueOffset;
  private final double blueDivisor;

  public DisabledFilter(int offset, double divisor) {
    this(offset, divisor, offset, divisor, offset, divisor);
  }

  public DisabledFilter(
      int redOffset,
      double redDivisor,
      int greenOffset,
      double greenDivisor,
      int blueOffset,
      double blueDivisor) {
    this.redOffset = redOffset;
    this.redDivisor = redDivisor;
    this.greenOffset = greenOffset;
    this.greenDivisor = greenDivisor;
    this.blueOffset = blueOffset;
    this.blueDivisor = blueDivisor;
    // The result depends only on the colour, not the position, so images with an index colour
    // model can be filtered through their palette.
    canFilterIndexColorModel = true;
  }

  @Override
  public int filterRGB(int x, int y, int rgb) {
    // Plain mean of the three channels. For 0x80FF0000, grey is (255 + 0 + 0) / 3 = 85 and the
    // alpha 0x80 is kept.
    int grey = (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3;
    return (rgb & 0xff000000)
        | (channel(grey, redOffset, redDivisor) << 16)
        | (channel(grey, greenOffset, greenDivisor) << 8)
        | channel(grey, blueOffset, blueDivisor);
  }

  private static int channel(int grey, int offset, double divisor) {
    // For example, grey 85 with offset 100 and divisor 2 gives (int) 92.5 = 92. Values above 255,
    // or below 0 with negative offsets, are clamped into range.
    return Math.max(0, Math.min(255, (int) ((grey + offset) / divisor)));
  }
}
