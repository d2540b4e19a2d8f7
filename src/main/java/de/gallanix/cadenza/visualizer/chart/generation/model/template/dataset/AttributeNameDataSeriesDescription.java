/*
 * Describes a series by a display name and the name of a numeric attribute to take values from;
 * neither may be null, and this is checked in the constructor and in both setters. For chart
 * generation it supplies a precondition that the numeric attribute exists in the table result
 * named by the given key. The setters fire no events, so changing a description that a list
 * already holds does not notify that list.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;
import de.gallanix.cadenza.core.template.precondition.NumericAttributeExistsPrecondition;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Describes a data source for a diagram. A data description describes, which
 * attributes from source tables should be used.
 */
public class AttributeNameDataSeriesDescription extends AbstractDataSeriesDescription {

  private String name;
  private String attributeName;

  public AttributeNameDataSeriesDescription(
      final String name,
      final String attributeName,
      final ChartDataSeriesStyleOptions style) {
    super(style);
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(attributeName);
    this.name = name;
    this.attributeName = attributeName;
  }

  @Override
  public boolean equals(final Object obj) {
    // Requires the same type and equal style in the base class before comparing the name and the
    // attribute name.
    if(!(obj instanceof AttributeNameDataSeriesDescription && super.equals(obj))) {
      return false;
    }
    final AttributeNameDataSeriesDescription other = (AttributeNameDataSeriesDescription) obj;
    return ObjectUtilities.equals(name, other.name)
        && ObjectUtilities.equals(attributeName, other.attributeName);
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    Ensure.ensureArgumentNotNull(name);
    this.name = name;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public void setAttributeName(String attributeName) {
    Ensure.ensureArgumentNotNull(attributeName);
    this.attributeName = attributeName;
  }

  public AttributeNameDataSeriesDescription getClone() {
    // Typed wrapper around the shallow clone; the name strings are shared, which is harmless
    // because strings cannot change.
    return (AttributeNameDataSeriesDescription) clone();
  }

  public ITemplatePrecondition getPrecondition(TableResultKey tableResultKey) {
    // Builds a new precondition object on each call.
    return new NumericAttributeExistsPrecondition(tableResultKey, attributeName);
  }
}
