/*
 * Contract for a view that exposes its navigator main view and the navigator model behind it.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lfu.navigator.view.NavigatorMainView;

public interface INavigationView {

  public NavigatorMainView getNavigatorMainView();

  public NavigatorModel getNavigatorModel();
}
