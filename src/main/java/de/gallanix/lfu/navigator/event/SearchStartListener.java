package de.gallanix.lfu.navigator.event;

import java.util.EventListener;

/**
 * Handles, that a search actually starts.
 * 
 */
public interface SearchStartListener extends EventListener {

  /**
   * Invoked when a search has started.
   * 
   * @param event
   *          The event.
   */
  public void searchStarts(SearchStartEvent event);

}
