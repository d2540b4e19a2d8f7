package de.gallanix.cadenza.pro.view.navigator;

import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lfu.navigator.view.NavigatorMainView;

/**
 * The navigator of the pro client: its tree model and its view.
 */
public interface ICadenzaProNavigator {

  /**
   * The tree model of this navigator.
   */
  public NavigatorModel getNavigatorModel();

  /**
   * The main view of this navigator.
   */
  public NavigatorMainView getNavigatorMainView();
}
