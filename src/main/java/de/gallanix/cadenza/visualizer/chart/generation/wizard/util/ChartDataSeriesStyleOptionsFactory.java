/*
 * Picks the style for a chart data series about to be added, based on the styles of the series
 * that already exist. The description-array overload maps each series to its symbol style and
 * passes the result to the style-array overload. That overload derives colour, symbol and line
 * width separately from the same array and combines them. Colour and symbol prefer a value no
 * existing series uses, with a count-based fallback; line width copies the last entry.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.util;

import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.VisualizerModule;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.diag.util.ColorServer;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractDataSeriesDescription;
import de.gallanix.lib.tools.ArrayUtilities;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.Transformer;

public class ChartDataSeriesStyleOptionsFactory {

  public static ChartDataSeriesStyleOptions getNextDataSeriesStyle(
      final AbstractDataSeriesDescription[] dataSeries) {
    final ChartDataSeriesStyleOptions[] existingOptions = getExistingOptions(dataSeries);
    return getNextDataSeriesStyle(existingOptions);
  }

  private static ChartDataSeriesStyleOptions[] getExistingOptions(
      final AbstractDataSeriesDescription[] dataSeries) {
    return ArrayUtilities.transform(dataSeries,
        ChartDataSeriesStyleOptions.class, new Transformer() {
          @Override
          public Object transform(final Object input) {
            return ((AbstractDataSeriesDescription) input).getSymbolStyle();
          }
        });
  }

  public static ChartDataSeriesStyleOptions getNextDataSeriesStyle(
      final ChartDataSeriesStyleOptions[] existingOptions) {
    final Color color = getNextDataSeriesColor(existingOptions);
    final DSymbol symbol = getNextDataSeriesSymbol(existingOptions);
    final int lineWidth = getNextLineWidth(existingOptions);
    return new ChartDataSeriesStyleOptions(color, symbol, lineWidth);
  }

  private static int getNextLineWidth(final ChartDataSeriesStyleOptions[] existingOptions) {
    // Each new series takes the most recent series' width, so widths stay the same down the list;
    // with no series yet the width is 1.
    return (existingOptions.length == 0) ? 1 : existingOptions[existingOptions.length - 1]
        .getLineWidth();
  }

  private static DSymbol getNextDataSeriesSymbol(final ChartDataSeriesStyleOptions[] existingOptions) {

    // If the last series shows no symbol, the new one gets NONE as well; otherwise NONE is never
    // picked, because the candidate list leaves it out.
    if (isEndingWithNoneSymbol(existingOptions)) {
      return DSymbol.NONE;
    }
    Set symbolsAlreadyInUse = new HashSet();
    for (int i = 0; i < existingOptions.length; i++) {
      symbolsAlreadyInUse.add(existingOptions[i].getSymbol());
    }
    DSymbol[] allSymbols = DSymbol.getAllWithoutNone();
    for (int i = 0; i < allSymbols.length; i++) {
      if (!symbolsAlreadyInUse.contains(allSymbols[i])) {
        return allSymbols[i];
      }
    }
    // Every candidate symbol is taken, so the choice cycles by count: with 3 candidates and 7
    // existing series it picks index 7 % 3 = 1.
    return allSymbols[existingOptions.length % allSymbols.length];
  }

  private static boolean isEndingWithNoneSymbol(
      final ChartDataSeriesStyleOptions[] existingOptions) {
    return existingOptions.length > 0 && DSymbol.NONE.equals(existingOptions[existingOptions.length - 1].getSymbol());
  }

  private static Color getNextDataSeriesColor(final ChartDataSeriesStyleOptions[] existingOptions) {
    Set colorsAlreadyInUse = new HashSet();
    for (int i = 0; i < existingOptions.length; i++) {
      colorsAlreadyInUse.add(existingOptions[i].getColor());
    }
    final ColorServer colorServer = VisualizerModule.getInstance().getDefaultColorServer();
    // The scan starts at the existing count, so series n tries palette colour n first and wraps
    // modulo the palette size. For example, with 8 colours and 10 series the scan starts at index
    // 2 and returns the first unused colour from there.
    int startIndex = existingOptions.length;
    for (int i = 0; i < colorServer.getNumberOfDifferentColors(); i++) {
      int index = (i + startIndex) % colorServer.getNumberOfDifferentColors();
      Color currentColor = colorServer.getColor(index);
      if (!colorsAlreadyInUse.contains(currentColor)) {
        return currentColor;
      }
    }
    // Reached only when every palette colour is in use; this asks for the colour at the raw
    // existing count, without the modulo used in the loop.
    return colorServer.getColor(startIndex);
  }
}
