/*
 * Percentile function whose percentile defaults to 10.0 when none is given, passing it to the
 * single-argument superclass constructor.
 */
package de.gallanix.lib.common.model.table.group.function;

public class PercentileAggregateFunction extends AbstractPercentileAggregateFunction {

  public PercentileAggregateFunction() {
    this(10.0);
  }

  public PercentileAggregateFunction(double percentile) {
    super(percentile);
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.PercentileAggregateColumn";
  }

}
