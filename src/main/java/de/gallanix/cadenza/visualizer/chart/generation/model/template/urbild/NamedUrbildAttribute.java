/*
 * Urbild attribute that refers to a result attribute by name. The name is required and non-null,
 * and it alone decides equals and hashCode. Two instances with the same name are therefore
 * interchangeable as map keys.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

import net.gallanix.commons.core.util.Ensure;

public class NamedUrbildAttribute implements IUrbildAttribute {

  private final String attributeName;

  public NamedUrbildAttribute(String attributeName) {
    // Non-null here lets equals and hashCode dereference the name without checks.
    Ensure.ensureArgumentNotNull(attributeName);
    this.attributeName = attributeName;
  }

  @Override
  public UrbildAttributeType getType() {
    return UrbildAttributeType.NAMED;
  }

  @Override
  public void accept(IUrbildAttributeVisitor visitor) {
    visitor.visit(this);
  }

  public String getAttributeName() {
    return attributeName;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof NamedUrbildAttribute)) {
      return false;
    }
    final NamedUrbildAttribute other = (NamedUrbildAttribute) object;
    // Case-sensitive comparison, as with String.equals.
    return attributeName.equals(other.attributeName);
  }

  @Override
  public int hashCode() {
    return attributeName.hashCode();
  }

}
