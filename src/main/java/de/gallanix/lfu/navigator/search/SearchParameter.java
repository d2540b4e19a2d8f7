/*
 * Contract for one search input. It carries a term, a title and an icon, supplies its default
 * view, can be reloaded or reset, and notifies registered change listeners.
 */
package de.gallanix.lfu.navigator.search;

import de.gallanix.lfu.navigator.view.SearchParameterView;

import javax.swing.Icon;

import net.gallanix.commons.core.model.listener.IChangeListener;

public interface SearchParameter {

	public void setSearchTerm(String searchTerm);
	public String getSearchTerm();

	public void setTitle(String title);
	public String getTitle();

	public Icon getIcon();

	public SearchParameterView getDefaultView();

	public void reload();
	public void reset();

	public void addChangeListener(IChangeListener changeListener);
	public void removeChangeListener(IChangeListener changeListener);

}
