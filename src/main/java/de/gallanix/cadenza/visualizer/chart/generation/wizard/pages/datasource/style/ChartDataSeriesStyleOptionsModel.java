/*
 * Holds the style being edited in one data series dialog and notifies listeners whenever color,
 * symbol or line width really change. Each setter replaces the held options with the copy returned
 * by the matching derive method, then fires a change event. getSymbolStyle hands out the current
 * options as the edit result.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.style;

import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Color;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class ChartDataSeriesStyleOptionsModel extends AbstractChangeableModel {

  /**
   * Reassigned by every setter that changes a value, so callers must re-read it through
   * getSymbolStyle rather than keep an earlier reference.
   */
  private ChartDataSeriesStyleOptions style;

  public ChartDataSeriesStyleOptionsModel(ChartDataSeriesStyleOptions style) {
    Ensure.ensureArgumentNotNull(style);
    this.style = style;
  }

  public ChartDataSeriesStyleOptions getSymbolStyle() {
    return style;
  }

  public Color getColor() {
    return style.getColor();
  }

  public void setColor(Color color) {
    Ensure.ensureArgumentNotNull(color);

    // Returning early on an equal value stops the dialog's widget-to-model-to-widget update loop
    // from firing again.
    if (getColor().equals(color)) {
      return;
    }

    style = style.deriveWithColor(color);
    fireChangeEvent();
  }

  public DSymbol getSymbol() {
    return style.getSymbol();
  }

  public void setSymbol(DSymbol symbol) {
    Ensure.ensureArgumentNotNull(symbol);

    if (getSymbol().equals(symbol)) {
      return;
    }

    style = style.deriveWithSymbol(symbol);
    fireChangeEvent();
  }

  public int getLineWidth() {
    return style.getLineWidth();
  }

  /**
   * Unlike the other setters, there is no argument check because the value is a primitive int.
   */
  public void setLineWidth(int lineWidth) {

    if (getLineWidth() == lineWidth) {
      return;
    }

    style = style.deriveWithLineWidth(lineWidth);
    fireChangeEvent();
  }

}
