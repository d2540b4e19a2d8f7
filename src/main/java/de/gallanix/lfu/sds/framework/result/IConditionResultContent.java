/*
 * Named result of a condition, exposed as two Swing table models: the plain results and the
 * operator results.
 */
package de.gallanix.lfu.sds.framework.result;

import javax.swing.table.TableModel;

public interface IConditionResultContent {

  public String getName();

  public TableModel getResultTable();

  public TableModel getOperatorResultTable();
}
