package de.gallanix.cadenza.classification.builder.options;

import java.text.DecimalFormat;

public interface IClassificationIntervalOptions {

  public DecimalFormat getDecimalFormat();

  /**
   * Returns ascending interval boundaries; n classes give n + 1 values.
   */
  public double[] getIntervalPartitioning();

}
