/*
 * Declares a single callback that receives a NodeSelectionEvent when node selection changes.
 */
package de.gallanix.lfu.navigator.event;

import java.util.EventListener;

public interface NodeSelectionListener extends EventListener {

  public void nodeSelectionChanged(NodeSelectionEvent event);

}
