package net.gallanix.commons.core.number;

/** Takes double values one by one. */
public interface IDoubleValueAddable {

  /**
   * Implementations decide how to treat NaN; MinMaxDoubleValueBuilder skips it.
   */
  void add(double value);
}
