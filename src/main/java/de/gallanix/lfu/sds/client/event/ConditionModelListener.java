/*
 * Receives a condition model's state changes; ConditionModel.fireEvent calls setActive together
 * with setEnabled, and endQuery together with endQuery2, around the value query in loadTableModel.
 */
package de.gallanix.lfu.sds.client.event;

import java.util.EventListener;

/** Listens to the state changes of a condition model. */
public interface ConditionModelListener extends EventListener {

  public void setActive(ConditionModelEvent e);

  public void conditionInitialized(ConditionModelEvent e);

  public void setEnabled(ConditionModelEvent e);

  public void conditionReset(ConditionModelEvent e);

  public void sensitivityChanged(ConditionModelEvent e);

  public void startQuery(ConditionModelEvent e);

  public void endQuery(ConditionModelEvent e);

  public void endQuery2(ConditionModelEvent e);
}
