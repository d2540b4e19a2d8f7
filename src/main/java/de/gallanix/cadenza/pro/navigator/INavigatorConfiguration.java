/*
 * Read-only settings for a navigator: tree behaviour flags, extra tabs, and the providers of node
 * actions and node info. CadenzaProNavigator passes it to the main view and takes the node action
 * provider from it.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;

public interface INavigatorConfiguration {
  boolean isDefaultNavigator();

  int getTreeSelectionMode();

  boolean isPopupMenuEnabled();

  boolean isDoubleClickActionEnabled();

  INavigatorTab[] getAdditionalTabs();

  INavigatorNodeActionProvider getNodeActionProvider();

  NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry();
}
