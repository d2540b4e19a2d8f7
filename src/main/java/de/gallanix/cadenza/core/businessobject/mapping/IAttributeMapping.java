package de.gallanix.cadenza.core.businessobject.mapping;

import de.gallanix.lib.sqlgenerator.attribute.IAttributeMappingSource;

import java.io.Serializable;

/**
 * Maps one attribute of a Cadenza object type (the destination) to its source in a data source.
 */
public interface IAttributeMapping extends Serializable {

  /**
   * Key under which the owning IAttributeMappingList stores and finds this mapping.
   */
  public String getDestinationAttributeName();

  public IAttributeMappingSource getMappingSource();
}
