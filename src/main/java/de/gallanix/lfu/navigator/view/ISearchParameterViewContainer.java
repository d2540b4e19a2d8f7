/*
 * Lets callers add and remove listeners of two types, SearchStartListener and
 * SearchWillStartListener, each type having its own matching pair of add and remove methods.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.lfu.navigator.event.SearchStartListener;
import de.gallanix.lfu.navigator.event.SearchWillStartListener;

public interface ISearchParameterViewContainer {
    public void addSearchStartListener(SearchStartListener startSearchListener);
    public void removeSearchStartListener(SearchStartListener startSearchListener);
    
    public void addSearchWillStartListener(SearchWillStartListener startSearchListener);
    public void removeSearchWillStartListener(SearchWillStartListener startSearchListener);
}
