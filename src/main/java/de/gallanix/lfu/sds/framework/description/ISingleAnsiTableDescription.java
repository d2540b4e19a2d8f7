/*
 * ANSI table description narrowed to a single SQL-generator TableDescription.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.lib.sqlgenerator.TableDescription;

public interface ISingleAnsiTableDescription extends IAnsiTableDescription {
  public TableDescription getTable();

}
