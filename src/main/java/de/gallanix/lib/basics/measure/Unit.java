package de.gallanix.lib.basics.measure;

import java.io.Serializable;

/**
 * A unit of length, held as its size in meters.
 */
public final class Unit implements Serializable {

  public static final Unit METER = new Unit("m", 1.0); //$NON-NLS-1$
  public static final Unit CENTIMETER = new Unit("cm", 0.01); //$NON-NLS-1$
  public static final Unit MILLIMETER = new Unit("mm", 0.001); //$NON-NLS-1$
  public static final Unit INCHES = new Unit("in", 0.0254); //$NON-NLS-1$
  /**
   * 72 points, or 6 picas, make one inch.
   */
  public static final Unit POINTS = new Unit("pt", 0.0254 / 72.0); //$NON-NLS-1$
  public static final Unit PICA = new Unit("pc", 0.0254 / 6.0); //$NON-NLS-1$

  private static final Unit[] ALL = { METER, CENTIMETER, MILLIMETER, INCHES, POINTS, PICA };

  private final String symbol;
  private final double meters;

  private Unit(String symbol, double meters) {
    this.symbol = symbol;
    this.meters = meters;
  }

  public static Unit[] getAll() {
    // A copy, so callers cannot reorder or replace the shared constants.
    return ALL.clone();
  }

  /** Factor converting an amount in this unit into the target unit. */
  public double getRatio(Unit targetUnit) {
    // Example: CENTIMETER to MILLIMETER is 0.01 / 0.001, about 10; the ratios are doubles, so
    // round trips may not be exact.
    return meters / targetUnit.meters;
  }

  @Override
  public boolean equals(Object o) {
    // Compared by symbol alone, so a deserialized copy still equals its constant.
    return o instanceof Unit && ((Unit) o).symbol.equals(symbol);
  }

  @Override
  public int hashCode() {
    return symbol.hashCode();
  }

  @Override
  public String toString() {
    return symbol;
  }
}
