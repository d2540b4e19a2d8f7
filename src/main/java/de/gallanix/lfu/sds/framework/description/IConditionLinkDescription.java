/*
 * Serializable read-only view of how a condition is linked to database attributes: attribute
 * mapping sources with mapping functions, condition value types with condition functions, and a
 * constraint specification.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.lib.sqlgenerator.ConditionValueType;
import de.gallanix.lib.sqlgenerator.ConstraintSpecification;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;

import java.io.Serializable;

public interface IConditionLinkDescription extends Serializable {
  public IDatabaseAttributeMappingSource[] getMapping();

  public String[] getMappingFunctions();

  public ConstraintSpecification getConstraints();

  public ConditionValueType[] getConditionValueTypes();

  public String[] getConditionFunctions();
}
