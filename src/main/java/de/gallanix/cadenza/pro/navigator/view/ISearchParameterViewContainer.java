/*
 * Registers and unregisters listeners for a search starting and for the moment before it starts,
 * in matching add and remove pairs.
 */
package de.gallanix.cadenza.pro.navigator.view;

import de.gallanix.cadenza.pro.navigator.event.SearchStartListener;
import de.gallanix.cadenza.pro.navigator.event.SearchWillStartListener;

public interface ISearchParameterViewContainer {

  void addSearchStartListener(SearchStartListener listener);

  void removeSearchStartListener(SearchStartListener listener);

  void addSearchWillStartListener(SearchWillStartListener listener);

  void removeSearchWillStartListener(SearchWillStartListener listener);
}
