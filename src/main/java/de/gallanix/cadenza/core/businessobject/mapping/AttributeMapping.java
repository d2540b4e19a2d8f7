/*
 * Final pair of a destination attribute name and the source it is filled from; both are checked
 * against null in the constructor, so the getters never hand out null.
 */
package de.gallanix.cadenza.core.businessobject.mapping;

import de.gallanix.lib.sqlgenerator.attribute.IAttributeMappingSource;
import net.gallanix.commons.core.util.Ensure;

public class AttributeMapping implements IAttributeMapping {

  private final String destinationAttributeName;
  private final IAttributeMappingSource mappingSource;

  public AttributeMapping(String destinationAttributeName, IAttributeMappingSource mappingSource) {
    Ensure.ensureArgumentNotNull(destinationAttributeName);
    Ensure.ensureArgumentNotNull(mappingSource);
    this.destinationAttributeName = destinationAttributeName;
    this.mappingSource = mappingSource;
  }

  @Override
  public String getDestinationAttributeName() {
    return destinationAttributeName;
  }

  @Override
  public IAttributeMappingSource getMappingSource() {
    return mappingSource;
  }
}
