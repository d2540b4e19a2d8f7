/*
 * Callback told that a search starts; unlike SearchWillStartListener, it cannot veto the search.
 */
package de.gallanix.cadenza.pro.navigator.event;

import java.util.EventListener;

public interface SearchStartListener extends EventListener {
  public void searchStarts(SearchStartEvent event);
}
