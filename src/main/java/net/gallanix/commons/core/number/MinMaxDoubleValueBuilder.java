package net.gallanix.commons.core.number;

/** Finds the minimum and maximum of the added values; NaN values are skipped. */
public class MinMaxDoubleValueBuilder implements IDoubleValueAddable {

  /**
   * NaN means nothing was added yet; it works as a marker because add skips NaN. Example: 3, -1,
   * NaN, 5 gives minimum -1, maximum 5.
   */
  private double minimum = Double.NaN;
  private double maximum = Double.NaN;

  @Override
  public void add(double value) {
    if (Double.isNaN(value)) {
      return;
    }
    if (Double.isNaN(minimum) || value < minimum) {
      minimum = value;
    }
    if (Double.isNaN(maximum) || value > maximum) {
      maximum = value;
    }
  }

  /** @return the smallest value added, defaultValue if none was added */
  public double getMinimum(double defaultValue) {
    return Double.isNaN(minimum) ? defaultValue : minimum;
  }

  /** @return the largest value added, defaultValue if none was added */
  public double getMaximum(double defaultValue) {
    return Double.isNaN(maximum) ? defaultValue : maximum;
  }
}
