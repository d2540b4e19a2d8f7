/*
 * Holds a search term, a title and an icon, along with a default view created on first request and
 * a list of change listeners. Setters only change fields and never notify. Listeners hear about
 * changes only through reload, and reset leaves all state as it is. The no-argument constructors
 * start with an empty term and an empty title.
 */
package de.gallanix.lfu.navigator.search;

import de.gallanix.cadenza.pro.navigator.search.SearchParameter;
import de.gallanix.cadenza.pro.navigator.view.SearchParameterView;
import de.gallanix.lfu.navigator.view.DefaultSearchParameterView;

import javax.swing.Icon;
import javax.swing.event.EventListenerList;

import net.gallanix.commons.core.model.listener.IChangeListener;

public class DefaultSearchParameter implements SearchParameter {

  /**
   * Subclasses can write this directly, and like setSearchTerm that fires no change event.
   */
  protected String searchTerm;
  private DefaultSearchParameterView defaultView;
  private Icon icon;
  private String title;
  /**
   * Only IChangeListener entries are added and removed here.
   */
  private final EventListenerList listenerList;

  public DefaultSearchParameter() {
    this("");
  }

  public DefaultSearchParameter(String searchTerm) {
    this(searchTerm, "");
  }

  public DefaultSearchParameter(String searchTerm, String title) {
    super();
    this.searchTerm = searchTerm;
    this.title = title;
    this.listenerList = new EventListenerList();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getTitle() {
    return title;
  }

  public final void setIcon(Icon i) {
    icon = i;
  }

  @Override
  public final Icon getIcon() {
    return icon;
  }

  @Override
  public final String getSearchTerm() {
    return searchTerm;
  }

  @Override
  public final void setSearchTerm(String v) {
    this.searchTerm = v;
  }

  @Override
  public SearchParameterView getDefaultView() {
    // The view is built once and then reused, so every caller gets the same view, bound to this
    // parameter as its model.
    if (defaultView == null) {
      defaultView = new DefaultSearchParameterView();
      defaultView.setModel(this);

    }
    return defaultView;
  }


  @Override
  public void addChangeListener(IChangeListener l) {
    listenerList.add(IChangeListener.class, l);
  }

  @Override
  public void removeChangeListener(IChangeListener l) {
    listenerList.remove(IChangeListener.class, l);
  }

  @Override
  public void reset() {
  }

  @Override
  public void reload() {
    fireStateChange();
  }

  protected void fireStateChange() {
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList keeps a flat array of (class, listener) pairs, and walking it from the end
    // calls the most recently added listener first. For example, adding A and then B gives
    // [IChangeListener, A, IChangeListener, B], so i = 2 calls B and i = 0 then calls A.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == IChangeListener.class) {
        IChangeListener l = (IChangeListener) listeners[i + 1];
        l.stateChanged();
      }
    }
  }


  @Override
  public String toString() {
    return "Searchterm: " + searchTerm;
  }

}
