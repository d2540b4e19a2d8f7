/*
 * A chart generation type that wraps a DChartType. Two instances are equal exactly when their
 * chart types are equal, and the hash comes from the chart type, which keeps equals and hashCode
 * consistent. The reader creates one from the root data set's chart type when no generation type
 * is stored.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.type;

import de.gallanix.cadenza.diag.DChartType;

import net.gallanix.commons.core.util.Ensure;

public final class DefaultChartGenerationType implements IChartGenerationType {

  private final DChartType chartType;

  public DefaultChartGenerationType(final DChartType chartType) {
    // Rejecting null here lets hashCode and equals use chartType without null checks.
    Ensure.ensureArgumentNotNull(chartType);
    this.chartType = chartType;
  }

  @Override
  public int hashCode() {
    return chartType.hashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    // instanceof is also false for null, so equals(null) returns false.
    if (!(obj instanceof DefaultChartGenerationType)) {
      return false;
    }
    final DefaultChartGenerationType other = (DefaultChartGenerationType) obj;
    return chartType.equals(other.chartType);
  }

  public DChartType getChartType() {
    return chartType;
  }

  public void accept(final IChartGenerationTypeVisitor visitor) {
    visitor.visitDefaultChartGenerationType(this);
  }
}
