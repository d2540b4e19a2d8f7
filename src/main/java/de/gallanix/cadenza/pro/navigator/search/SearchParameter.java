/*
 * Mutable settings for one search: the term, an optional title for the result node, an icon and a
 * view for editing the settings. Change listeners can be added and removed, and reload and reset
 * act on the parameter's state.
 */
package de.gallanix.cadenza.pro.navigator.search;

import de.gallanix.cadenza.pro.navigator.view.SearchParameterView;

import javax.swing.Icon;

import net.gallanix.commons.core.model.listener.IChangeListener;

public interface SearchParameter {

  public void setSearchTerm(String text);

  public String getSearchTerm();

  /** defines the resulting title of the result node of search. Can be null. */
  public void setTitle(String title);

  public String getTitle();

  public Icon getIcon();

  public SearchParameterView getDefaultView();

  public void reload();

  public void reset();

  public void addChangeListener(IChangeListener changeListener);
  
  public void removeChangeListener(IChangeListener changeListener);
}
