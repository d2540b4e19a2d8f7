/*
 * Copies a series' symbol color, symbol and line width onto its properties and turns off the
 * min/max region; for rectangle charts opaque colors become half transparent.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Color;

public class ChartDataSeriesStyleConverter {

  public static void convertSymbolStyle(ChartDataSeriesStyleOptions symbolStyle,
      DDataSeriesProperties actualProperties,
      DChartType chartType) {
    Color color = symbolStyle.getColor();
    if (chartType == DChartType.RECTANGLE) {
      color = getTransparentColor(color);
    }
    actualProperties.setColor(color);
    actualProperties.setSymbol(symbolStyle.getSymbol());
    actualProperties.setLineWidth(symbolStyle.getLineWidth());
    actualProperties.showMinMaxRegion(false);
  }

  /**
   * An opaque color such as (r, g, b, 255) becomes (r, g, b, 128); a color whose alpha is already
   * below 255 is returned unchanged.
   */
  private static Color getTransparentColor(Color color) {
    if (color.getAlpha() != 255) {
      return color;
    }
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);
  }
}
