package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.diag.DSymbol;

/**
 * Creates the {@link DSymbol} for a chart. The symbols contained in the
 * constant {@link #SYMBOLS} are used consecutively (cycled).
 */
public class ChartSymbolFactory {

  /**
   * One shared array of all symbols except none; each factory keeps its own position in it.
   */
  private static final DSymbol[] SYMBOLS = DSymbol.getAllWithoutNone();

  private int currentIndex = 0;

  /**
   * Returns the symbols in order and starts over after the last; with five symbols the sixth call
   * returns the first again.
   */
  public DSymbol createSymbol() {
    return SYMBOLS[currentIndex++ % SYMBOLS.length];
  }
}
