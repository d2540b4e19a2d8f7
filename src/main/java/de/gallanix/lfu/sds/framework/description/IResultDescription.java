/*
 * Serializable query result: the table of rows plus the FROM and WHERE strings.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

import javax.swing.table.TableModel;

public interface IResultDescription extends Serializable {
  public TableModel getTable();

  public String getFromString();

  public String getWhereString();
}
