/*
 * Notified by BBConditionModel.BBModel after each coordinate setter runs.
 */
package de.gallanix.lfu.sds.client.event;

import java.util.EventListener;

public interface BBModelListener extends EventListener {

  public void boundingBoxChanged(BBModelEvent e);
}
