package de.gallanix.cadenza.core.businessobject;

import net.gallanix.commons.core.util.Ensure;

import java.io.Serializable;

/**
 * Identifies a Cadenza object type by its kind (persistence name of the type, e.g. "generic" or
 * "repositoryItem") and its name. Equal ids have equal kind and name.
 */
public final class CadenzaObjectTypeId implements Serializable {

  private final String type;
  private final String name;

  public CadenzaObjectTypeId(String type, String name) {
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(name);
    this.type = type;
    this.name = name;
  }

  /**
   * Stores the persistence name, so an id built from the enum equals one built from that same
   * string.
   */
  public CadenzaObjectTypeId(CadenzaObjectTypeType type, String name) {
    this(type.getPersistenceName(), name);
  }

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof CadenzaObjectTypeId)) {
      return false;
    }
    final CadenzaObjectTypeId other = (CadenzaObjectTypeId) object;
    // Neither field can be null because the constructor checks both, so no null checks are needed
    // here.
    return type.equals(other.type) && name.equals(other.name);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal ids always share a hash code.
    return type.hashCode() * 31 + name.hashCode();
  }

  @Override
  public String toString() {
    // For example, type "generic" and name "Orders" give "generic:Orders".
    return type + ":" + name; //$NON-NLS-1$
  }
}
