/*
 * Pairs a table attribute with its optional database mapping source. Callers choose between
 * getDatabaseMapping, which tolerates a missing mapping, and getRequiredDatabaseMapping, which
 * rejects one.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;

import net.gallanix.commons.core.util.Ensure;

public class AttributeWithMapping implements IAttributeWithMapping {

  private final ICadenzaObjectTableAttribute attribute;
  private final IDatabaseAttributeMappingSource mapping;

  /** @deprecated has been replaced by the constructor taking an ICadenzaObjectTableAttribute parameter. */
  @Deprecated
  public AttributeWithMapping(String logicalName, IDatabaseAttributeMappingSource mapping, boolean isKey, String printName, AttributeType type, String format, boolean visible) {
    // The parameter order differs from the CadenzaObjectTableAttribute constructor, which takes
    // isKey, then visible, then printName and format. Short name and description are left null
    // here.
    this(new CadenzaObjectTableAttribute(logicalName, type, isKey, visible, printName, format), mapping);
  }

  public AttributeWithMapping(ICadenzaObjectTableAttribute attribute, IDatabaseAttributeMappingSource mapping) {
    // The attribute is required, because the error message in getRequiredDatabaseMapping reads its
    // logical name. The mapping may be null.
    Ensure.ensureArgumentNotNull(attribute);
    this.attribute = attribute;
    this.mapping = mapping;
  }

  @Override
  public ICadenzaObjectTableAttribute getAttribute() {
    return attribute;
  }

  @Override
  public IDatabaseAttributeMappingSource getDatabaseMapping() {
    return mapping;
  }

  @Override
  public IDatabaseAttributeMappingSource getRequiredDatabaseMapping() {
    // A null mapping becomes an IllegalArgumentException naming the attribute. getDatabaseMapping
    // simply returns the null.
    if (mapping == null) {
      throw new IllegalArgumentException("attribute '" + attribute.getLogicalName() + "' has no mapping"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return mapping;
  }
}
