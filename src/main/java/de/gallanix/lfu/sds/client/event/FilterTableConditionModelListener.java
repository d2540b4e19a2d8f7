/*
 * Notified when a filter table condition's filter query begins and again when it ends.
 */
package de.gallanix.lfu.sds.client.event;

import java.util.EventListener;

public interface FilterTableConditionModelListener extends EventListener {

  public void startFilterQuery(FilterTableConditionModelEvent e);

  public void endFilterQuery(FilterTableConditionModelEvent e);
}
