/*
 * Listener contract with two callbacks for table result changes: one before a change and one
 * after, each receiving a TableResultChangeEvent.
 */
package de.gallanix.cadenza.core.result.event;

import java.util.EventListener;

public interface ITableResultChangeListener extends EventListener {

  public void tableResultWillChange(TableResultChangeEvent event);

  public void tableResultChanged(TableResultChangeEvent event);

}
