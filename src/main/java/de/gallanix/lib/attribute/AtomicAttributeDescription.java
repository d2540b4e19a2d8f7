/*
 * Value object pairing an attribute name with its type. Two descriptions are equal when both name
 * and type are equal, null-safe through Objects.equals.
 */
package de.gallanix.lib.attribute;

import java.io.Serializable;
import java.util.Objects;

/**
 * An attribute given by name and type.
 */
public class AtomicAttributeDescription implements IAtomicAttributeDescription, Serializable {

  private final String name;
  private final AttributeType type;

  public AtomicAttributeDescription(String name, AttributeType type) {
    this.name = name;
    this.type = type;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public AttributeType getType() {
    return type;
  }

  @Override
  public boolean equals(Object object) {
    // The instanceof test admits subclasses, so a subclass instance can equal a base instance with
    // the same name and type.
    if (!(object instanceof AtomicAttributeDescription)) {
      return false;
    }
    final AtomicAttributeDescription other = (AtomicAttributeDescription) object;
    return Objects.equals(name, other.name) && Objects.equals(type, other.type);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the two fields equals compares, so equal descriptions share a hash code.
    return Objects.hash(name, type);
  }

  @Override
  public String toString() {
    // Example: name id gives "id:" followed by the type's text; a null name prints as "null".
    return name + ":" + type; //$NON-NLS-1$
  }
}
