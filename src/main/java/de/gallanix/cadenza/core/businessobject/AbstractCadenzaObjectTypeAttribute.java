/*
 * Base for object-type attributes that hold a non-null logical name and attribute type, both fixed
 * at construction; equality compares both fields, while the hash uses the name alone.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.lib.attribute.AttributeType;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractCadenzaObjectTypeAttribute implements
    ICadenzaObjectAttribute {

  private final String name;
  private final AttributeType type;

  public AbstractCadenzaObjectTypeAttribute(final String name, final AttributeType type) {
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(type);
    this.name = name;
    this.type = type;
  }

  @Override
  public String getLogicalName() {
    return name;
  }
  
  @Override
  public AttributeType getType() {
    return type;
  }
  
  @Override
  public int hashCode() {
    // Hashing on the name alone stays consistent with equals, since equal attributes always share
    // a name; attributes differing only in type land in the same hash bucket.
    return getLogicalName().hashCode();
  }
  

  @Override
  public boolean equals(final Object obj) {
    if(!(obj instanceof AbstractCadenzaObjectTypeAttribute)) {
      return false;
    }
    final AbstractCadenzaObjectTypeAttribute other = (AbstractCadenzaObjectTypeAttribute) obj;
    return 
      ObjectUtilities.equals(name, other.name) &&
      ObjectUtilities.equals(type, other.type);
  }

}
