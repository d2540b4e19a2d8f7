/*
 * Describes one aggregation over a named attribute. It adds to the print name, aggregate value and
 * formatter of IAggregationColumn the attribute name, the aggregate function, and sort and weight
 * properties.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.group.function.IAggregateFunction;

/**
 * An aggregation column defines how to aggregate values of grouped cells.
 */
public interface IAggregationAttribute extends IAggregationColumn {

  public String getAttributeName();

  public IAggregateFunction getFunction();

  public IAggregateSortProperties getSortProperties();

  /**
   * These weight properties are of the type WeightTableModelWrapper reads to scale the numbers of
   * one column.
   */
  public IAggregateWeightProperties getWeightProperties();

  /**
   * Each deriveWith method takes one replacement setting and returns an IAggregationAttribute.
   */
  public IAggregationAttribute deriveWithAttributeName(
      String attributeName);

  public IAggregationAttribute deriveWithFunction(
      IAggregateFunction function);

  public IAggregationAttribute deriveWithWeightProperties(
      IAggregateWeightProperties weightProperties);

  public IAggregationAttribute deriveWithSortProperties(
      IAggregateSortProperties sortProperties);

  public boolean isCountColumnActive();
}
