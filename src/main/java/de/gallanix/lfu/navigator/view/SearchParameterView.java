/*
 * Declares a Swing component-container contract whose implementations take and return a
 * SearchParameter model, accept an ISearchParameterViewContainer, and supply an Icon.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.lfu.navigator.search.SearchParameter;

import javax.swing.Icon;

import net.gallanix.commons.swing.component.IComponentContainer;

public interface SearchParameterView extends IComponentContainer {

	public void setModel(final SearchParameter model);

	public SearchParameter getModel();

	public void setContainer(final ISearchParameterViewContainer container);

	public Icon getIcon();
}
