package de.gallanix.cadenza.pro.navigator.view;

import de.gallanix.cadenza.pro.navigator.search.SearchParameter;

import javax.swing.Icon;

import net.gallanix.commons.swing.component.IComponentContainer;

/**
 * <p>A {@link SearchParameterView} represents a view of a {@link SearchParameter}.</p>
 * <p>The view is also responsible for the validation of the search parameter.</p>
 */
public interface SearchParameterView extends IComponentContainer {

  /**
   * Sets the {@link SearchParameter} of this {@link SearchParameterView}
   * @param searchParameter is allowed to be null. This will result in deactivating
   * the view.
   */
  void setModel(SearchParameter searchParameter);

  /**
   * @return the {@link SearchParameter} of this {@link SearchParameterView} which is
   * assigned by the method {@link #setModel(SearchParameter)} or null.
   */
  SearchParameter getModel();

  /**
   * Enables this {@link SearchParameterView} to react on contained components more
   * specific then this can be handled by listener defined in this
   * {@link  SearchParameterView} itself.
   */
  void setContainer(ISearchParameterViewContainer container);

  /**
   * @return the icon of this view
   */
  Icon getIcon();

}
