/*
 * Immutable bundle of the style values for one chart data series: colour, symbol, fill style, line
 * style and line width. Both constructors end in the five-argument one, which checks that the four
 * object fields are not null. The deriveWith methods copy every field except one into a new
 * instance, so a style is changed by replacing it, not by mutating it.
 */
package de.gallanix.cadenza.diag.properties;

import de.gallanix.cadenza.diag.DFillStyle;
import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.DSymbol;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public class ChartDataSeriesStyleOptions {

  private final Color color;
  private final DSymbol symbol;
  private final DFillStyle fillStyle;
  private final DLineStyle lineStyle;
  private final int lineWidth;

  /**
   * Short form that uses SOLID for both the fill style and the line style.
   */
  public ChartDataSeriesStyleOptions(Color color, DSymbol symbol, int lineWidth) {
    this(color, symbol, DFillStyle.SOLID, DLineStyle.SOLID, lineWidth);
  }

  public ChartDataSeriesStyleOptions(Color color, DSymbol symbol, DFillStyle fillStyle, DLineStyle lineStyle, int lineWidth) {
    Ensure.ensureArgumentNotNull(color);
    Ensure.ensureArgumentNotNull(symbol);
    Ensure.ensureArgumentNotNull(fillStyle);
    Ensure.ensureArgumentNotNull(lineStyle);
    this.color = color;
    this.symbol = symbol;
    this.fillStyle = fillStyle;
    this.lineStyle = lineStyle;
    this.lineWidth = lineWidth;
  }

  /**
   * Compares every field by reflection, so instances with equal colour, symbol, styles and width
   * are equal.
   */
  @Override
  public boolean equals(Object obj) {
    return EqualsBuilder.reflectionEquals(this, obj);
  }

  public Color getColor() {
    return color;
  }

  public DSymbol getSymbol() {
    return symbol;
  }

  public DFillStyle getFillStyle() {
    return fillStyle;
  }

  public DLineStyle getLineStyle() {
    return lineStyle;
  }

  public int getLineWidth() {
    return lineWidth;
  }

  /**
   * Goes through the checking constructor, so a derived copy gets the same argument checks as a
   * directly built one.
   */
  public ChartDataSeriesStyleOptions deriveWithLineWidth(int newLineWidth) {
    return new ChartDataSeriesStyleOptions(color, symbol, fillStyle, lineStyle, newLineWidth);
  }

  public ChartDataSeriesStyleOptions deriveWithColor(Color newColor) {
    return new ChartDataSeriesStyleOptions(newColor, symbol, fillStyle, lineStyle, lineWidth);
  }

  public ChartDataSeriesStyleOptions deriveWithSymbol(DSymbol newSymbol) {
    return new ChartDataSeriesStyleOptions(color, newSymbol, fillStyle, lineStyle, lineWidth);
  }
}
