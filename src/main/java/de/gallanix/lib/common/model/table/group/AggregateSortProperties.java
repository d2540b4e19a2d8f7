/*
 * Holds the sort settings for an aggregate: a list of string values, a sorting flag and an
 * attribute name. The constructor rejects a null array or null elements, while the attribute name
 * may be null. The no-argument form gives an empty list, no sorting and a null name. The fields
 * are final, but the values array is stored and returned as passed in.
 */
package de.gallanix.lib.common.model.table.group;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AggregateSortProperties implements IAggregateSortProperties {

  final String[] values;
  final boolean isSorting;
  final String attributeName;

  public AggregateSortProperties() {
    this(new String[0], false, null);
  }

  public AggregateSortProperties(
      final String[] values,
      final boolean isSorting,
      final String attributeName) {
    super();

    Ensure.ensureArgumentNotNull(values);
    Ensure.ensureArgumentArrayContentsNotNull(values);

    this.values = values;
    this.isSorting = isSorting;
    this.attributeName = attributeName;
  }

  @Override
  public boolean equals(final Object object) {
    // The comparison is done reflectively over all three fields, so two instances are equal when
    // their values arrays match and their flag and name match.
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }

  @Override
  public String[] getValues() {
    return values;
  }

  @Override
  public String getAttributeName() {
    return attributeName;
  }

  @Override
  public boolean isSorting() {
    return isSorting;
  }

}
