/*
 * Callback run before a search begins; throwing SearchStartVetoException is how it objects to the
 * search.
 */
package de.gallanix.cadenza.pro.navigator.event;

import java.util.EventListener;

public interface SearchWillStartListener extends EventListener {
  public void searchWillStart(SearchStartEvent event) throws SearchStartVetoException;
}
