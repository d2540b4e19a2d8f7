package de.gallanix.cadenza.core.businessobject;

import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;

import java.io.Serializable;

public interface IAttributeWithMapping extends Serializable {

  IDatabaseAttributeMappingSource getDatabaseMapping();

  ICadenzaObjectTableAttribute getAttribute();

  /**
   * This method will return the database mapping or throws a new exception.
   * This exception indicates, that no database mapping is defined.
   */
  IDatabaseAttributeMappingSource getRequiredDatabaseMapping();

}
