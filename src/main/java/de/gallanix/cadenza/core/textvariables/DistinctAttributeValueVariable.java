/*
 * Describes the attribute-based variable "distinct", shown as a list of all attribute values, and
 * routes visitors to visitDistinctAttributeValue.
 */
package de.gallanix.cadenza.core.textvariables;

public class DistinctAttributeValueVariable implements IAttributeBasedTextVariable {

  @Override
  public String getName() {
    return "distinct"; //$NON-NLS-1$
  }

  @Override
  public String getPrintName() {
    return "Liste aller Attributwerte"; //$NON-NLS-1$
  }

  @Override
  public void accept(ITextVariableVisitor visitor) {
    visitor.visitDistinctAttributeValue(this);
  }

}
