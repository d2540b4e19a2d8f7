/*
 * Serializable description linking a condition to another condition by name, with the connecting
 * values held in a TableModel.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

import javax.swing.table.TableModel;

public interface IConnectDescription extends Serializable {
  public TableModel getConnectValues();

  public String getConnectedConditionName();

  public boolean isConnectedBy(
      TableModel allSelectedValues);
}
