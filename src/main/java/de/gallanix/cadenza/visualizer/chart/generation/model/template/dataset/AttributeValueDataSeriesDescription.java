/*
 * Describes a series that stands for one value of the grouping attribute; the value may not be
 * null, and its toString is the series name.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import net.gallanix.commons.core.util.Ensure;

/**
 * Describes a data series that is defined by a single value of the grouping
 * attribute.
 */
public class AttributeValueDataSeriesDescription extends AbstractDataSeriesDescription {

  private final Object value;

  public AttributeValueDataSeriesDescription(
      final Object value,
      final ChartDataSeriesStyleOptions symbolStyle) {
    super(symbolStyle);
    // The value is never null, so equals and getName can call it directly.
    Ensure.ensureArgumentNotNull(value);
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public boolean equals(final Object obj) {
    if(!(obj instanceof AttributeValueDataSeriesDescription && super.equals(obj))) {
      return false;
    }
    final AttributeValueDataSeriesDescription other = (AttributeValueDataSeriesDescription) obj;
    // Uses the value's own equals, so for example Integer 1 and Long 1 are different series.
    return value.equals(other.value);
  }

  @Override
  public String getName() {
    return value.toString();
  }
}
