/*
 * Attribute that spreads values evenly up to a maximum over the rows. Each row gets its equal
 * share times its position, so the last row reaches maxValue. Equality and hash depend on maxValue
 * alone.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

public class AutomaticNormedUrbildAttribute extends AbstractAutomaticUrbildAttribute {

  private final double maxValue;

  public AutomaticNormedUrbildAttribute(double maxValue) {
    this.maxValue = maxValue;
  }

  @Override
  public UrbildAttributeType getType() {
    return UrbildAttributeType.NORMED;
  }

  @Override
  public IRowIndexValueProvider getRowIndexValueProvider() {
    return new IRowIndexValueProvider() {
      @Override
      public Object getRowIndexValue(int rowIndex, int rowCount) {
        // For maxValue 100 and rowCount 4, indexes 0 to 3 give 25, 50, 75 and 100. With rowCount 0
        // the double division yields infinity, or NaN if maxValue is 0.
        return new Double(maxValue / (double) rowCount * (double) (rowIndex + 1));
      }
    };
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof AutomaticNormedUrbildAttribute)) {
      return false;
    }
    final AutomaticNormedUrbildAttribute other = (AutomaticNormedUrbildAttribute) object;
    return maxValue == other.maxValue;
  }

  @Override
  public int hashCode() {
    // Hashes through Double, so instances equal by maxValue get equal hash codes.
    return new Double(maxValue).hashCode();
  }

  public double getMaxValue() {
    return maxValue;
  }
}
