/*
 * A classification class that matches objects whose string form equals one stored value, once both
 * have passed through ClassificationUtilities.standardizeValue.
 */
package de.gallanix.cadenza.classification.classes;

import de.gallanix.cadenza.classification.util.ClassificationUtilities;

import net.gallanix.commons.core.util.Ensure;

public class UniqueValueClass extends AbstractClassificationClass implements IUniqueValueClass {

  private String uniqueValue;
  private String standardizedUniqueValue;

  public UniqueValueClass(String value) {
    setValue(value);
  }

  @Override
  public void accept(IClassificationClassVisitor visitor) {
    visitor.visitUniqueValueClass(this);
  }

  @Override
  public void setValue(String value) {
    Ensure.ensureArgumentNotNull(value);
    // The standardised form is cached here, so isApplicable only has to standardise the candidate.
    // Both fields are set together so they stay in step.
    standardizedUniqueValue = ClassificationUtilities.standardizeValue(value);
    uniqueValue = value;
  }

  @Override
  public String getValue() {
    return uniqueValue;
  }

  @Override
  public boolean isApplicable(Object object) {
    // Null matches nothing, and this check guards the toString call below.
    if (object == null) {
      return false;
    }
    final String normedValue = ClassificationUtilities.standardizeValue(object.toString());
    return normedValue.equals(standardizedUniqueValue);
  }

  @Override
  public UniqueValueClass clone() {
    return (UniqueValueClass) super.clone();
  }
}
