package de.gallanix.lfu.navigator.event;

import java.util.EventListener;

/**
 * Allows listeners to provoke, that a search will not start.
 *
 */
public interface SearchWillStartListener extends EventListener {

  /**
   * Called when a search will start.
   * 
   * @param event on start.
   * @exception SearchStartVetoException When the search is hindered to start.
   */
  public void searchWillStart(SearchStartEvent event) throws SearchStartVetoException;

}
