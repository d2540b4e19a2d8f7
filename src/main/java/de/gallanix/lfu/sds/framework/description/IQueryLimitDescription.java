/*
 * Serializable row-count limit, made of a flag saying whether rows are limited and the limit
 * value.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IQueryLimitDescription extends Serializable {
  public boolean isRowCountLimited();

  public int getRowCountLimit();
}
