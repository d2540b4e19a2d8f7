/*
 * Describes one aggregate output: a function applied to a named attribute, together with weight
 * and sort settings. To compute a value or a print name, the object hands the work to the function
 * and passes along its own attribute name and settings with the table. The deriveWith methods each
 * return a new instance with one part replaced and leave this one unchanged. Each of them goes
 * back through the constructor, so the null checks on function, weight and sort settings apply
 * again. Equality and hashing are computed reflectively over all fields.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.group.format.IValueFormatter;
import de.gallanix.lib.common.model.table.group.format.ValueFormatter;
import de.gallanix.lib.common.model.table.group.function.IAggregateFunction;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AggregationAttribute implements IAggregationAttribute {

  private final IAggregateWeightProperties weightProperties;
  private final IAggregateSortProperties sortProperties;
  private final String attributeName;
  private final IAggregateFunction function;
  /**
   * Each instance creates its own ValueFormatter, which is not a constructor argument; a derived
   * instance gets a new one.
   */
  private final IValueFormatter formatter = new ValueFormatter();

  public AggregationAttribute(
      final IAggregateFunction function,
      final String attributeName,
      final IAggregateWeightProperties weightProperties,
      final IAggregateSortProperties sortProperties) {

    Ensure.ensureArgumentNotNull(function);
    Ensure.ensureArgumentNotNull(weightProperties);
    Ensure.ensureArgumentNotNull(sortProperties);

    this.function = function;
    // The attribute name is not checked and may be null; getPrintName handles that case.
    this.attributeName = attributeName;
    this.weightProperties = weightProperties;
    this.sortProperties = sortProperties;
  }

  @Override
  public boolean equals(final Object object) {
    // The reflective comparison includes the formatter field, so equality between two attributes
    // also depends on ValueFormatter's own equals.
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }

  @Override
  public String getAttributeName() {
    return attributeName;
  }

  @Override
  public IAggregateFunction getFunction() {
    return function;
  }

  @Override
  public IAggregateSortProperties getSortProperties() {
    return sortProperties;
  }

  @Override
  public IAggregateWeightProperties getWeightProperties() {
    return weightProperties;
  }

  @Override
  public String getPrintName(final IColumnNameToPrintNameMapping mapping) {
    // A null attribute name skips the mapping entirely, and the function receives null instead of
    // a mapped print name.
    final String printName = attributeName == null ? null : mapping.getPrintName(attributeName);
    return function.getPrintName(printName);
  }

  @Override
  public Object computeAggregateValue(
      final TableModel tableModel,
      final IColumnNameToPrintNameMapping columnNameMapping) {
    return function.computeAggregateValue(
        tableModel,
        attributeName,
        sortProperties,
        weightProperties,
        columnNameMapping);
  }

  @Override
  public IAggregationAttribute deriveWithAttributeName(final String newAttributeName) {
    return new AggregationAttribute(function, newAttributeName, weightProperties, sortProperties);
  }

  @Override
  public IAggregationAttribute deriveWithFunction(final IAggregateFunction newFunction) {
    return new AggregationAttribute(newFunction, attributeName, weightProperties, sortProperties);
  }

  @Override
  public IAggregationAttribute deriveWithWeightProperties(final IAggregateWeightProperties newWeightProperties) {
    return new AggregationAttribute(function, attributeName, newWeightProperties, sortProperties);
  }

  @Override
  public IAggregationAttribute deriveWithSortProperties(final IAggregateSortProperties newSortProperties) {
    return new AggregationAttribute(function, attributeName, weightProperties, newSortProperties);
  }

  @Override
  public boolean isCountColumnActive() {
    // Only the weight settings decide whether a count column is active.
    return weightProperties.isValueCountColumnActive();
  }

  @Override
  public IValueFormatter getFormatter() {
    return formatter;
  }
}
