package de.gallanix.lib.tools.number;

/**
 * Provides a simple interface to wrap {@link Number} subtypes.
 */
public interface INumericValue {

  /**
   * Returns the numeric value
   */
  public Number getNumericValue();
}
