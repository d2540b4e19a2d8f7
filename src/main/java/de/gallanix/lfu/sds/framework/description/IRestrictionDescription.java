/*
 * Serializable restriction on one database attribute: a function, an operator and a value, all as
 * strings, plus a flag for outer restrictions.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;

import java.io.Serializable;

public interface IRestrictionDescription extends Serializable {
  public IDatabaseAttributeMappingSource getAttribute();

  public String getFunction();

  public String getOperator();

  public String getValue();

  public boolean isOuter();
}
