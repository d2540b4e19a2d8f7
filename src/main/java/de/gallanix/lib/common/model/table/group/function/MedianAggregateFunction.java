/*
 * Percentile function fixed at 50.0 under the name Median, with its own persistence name.
 */
package de.gallanix.lib.common.model.table.group.function;

public class MedianAggregateFunction extends AbstractPercentileAggregateFunction {

  public MedianAggregateFunction() {
    super("Median", 50.0);
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.MedianAggregateColumn";
  }

}
