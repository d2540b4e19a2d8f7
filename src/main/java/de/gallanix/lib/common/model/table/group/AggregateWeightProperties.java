/*
 * Holds the weighting settings for an aggregate: a list of value-to-factor pairs, the attribute
 * they apply to, an active flag and a flag for a value count column. The constructor rejects a
 * null array, null entries, and two entries that share the same value, so each value maps to at
 * most one factor. getFactor finds a factor by exact string match, and getValues lists the values
 * in array order. Equality and hashing are computed reflectively over the fields.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.StringStandardizer;

import java.util.HashSet;
import java.util.Set;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AggregateWeightProperties implements IAggregateWeightProperties {

  final AggregateValueFactor[] valueFactors;
  final String attributeName;
  final boolean active;
  final boolean valueCountColumnActive;

  /**
   * Walks the entries in array order and fails on the first repeat. For example, the values A, B,
   * A fail at the third entry, with a message that names A.
   */
  private static void ensureValueFactorsContainNoDuplicates(final AggregateValueFactor[] valueFactors) {
    final Set<String> values = new HashSet<String>();
    for (int index = 0; index < valueFactors.length; index++) {
      final String newValue = valueFactors[index].getValue();
      Ensure.ensureArgumentFalse("Duplication of value " + newValue, values.contains(newValue));//$NON-NLS-1$
      values.add(newValue);
    }
  }

  public AggregateWeightProperties() {
    // Defaults to no factors, inactive, a null attribute name and no count column, which passes
    // every constructor check.
    this(new AggregateValueFactor[0], false, null, false);
  }

  public AggregateWeightProperties(
      final AggregateValueFactor[] valueFactors,
      final boolean active,
      final String attributeName,
      final boolean valueCountColumnActive) {
    super();

    Ensure.ensureArgumentNotNull(valueFactors);
    Ensure.ensureArgumentArrayContentsNotNull(valueFactors);
    ensureValueFactorsContainNoDuplicates(valueFactors);

    this.valueFactors = valueFactors;
    this.active = active;
    this.attributeName = attributeName;
    this.valueCountColumnActive = valueCountColumnActive;
  }

  @Override
  public boolean equals(final Object object) {
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }

  @Override
  public AggregateValueFactor[] getValueFactors() {
    return valueFactors;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public String getAttributeName() {
    return attributeName;
  }

  @Override
  public boolean isValueCountColumnActive() {
    return valueCountColumnActive;
  }

  @Override
  public double getFactor(final String weight) {
    // Compares each stored value with the given weight using case-sensitive equals. Because the
    // constructor rejects duplicate values, at most one entry can match.
    final AggregateValueFactor[] filter = ArrayUtilities.filter(valueFactors, new IPredicate<AggregateValueFactor>() {

      @Override
      public boolean evaluate(final AggregateValueFactor valueFactor) {
        return valueFactor.getValue().equals(weight);
      }
    });

    // An unknown weight raises an error rather than falling back to a default factor.
    if (filter.length == 0) {
      throw new IllegalArgumentException("No weight found for value " + weight); //$NON-NLS-1$
    }
    return filter[0].getFactor();
  }

  @Override
  public String getStringRepresentation(final Object value) {
    // The conversion comes only from StringStandardizer and does not depend on the stored factors.
    return StringStandardizer.standardizeObjectValue(value);
  }

  @Override
  public String[] getValues() {
    // Builds a new array on every call, in the same order as the value factors, so changing it
    // does not affect this object.
    final String[] values = new String[valueFactors.length];
    for (int index = 0; index < valueFactors.length; index++) {
      values[index] = valueFactors[index].getValue();
    }
    return values;
  }
}
