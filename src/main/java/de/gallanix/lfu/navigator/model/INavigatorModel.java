/*
 * Declares what the navigator needs from its model: view properties, search root nodes, result and
 * filter tree models, and registration of navigator services and task listeners. It also covers
 * starting and stopping worker tasks, the code base URL, and dispatch of named actions with
 * attribute parameters.
 */
package de.gallanix.lfu.navigator.model;

import de.gallanix.cadenza.core.properties.IViewProperties;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.lfu.navigator.NavigatorWorker;
import de.gallanix.lfu.navigator.event.NavigatorTaskListener;
import de.gallanix.lfu.navigator.service.NavigatorService;
import de.gallanix.lib.common.model.tree.ISortedTreeModel;
import de.gallanix.lib.tools.attribute.Attribute;

import java.net.URL;

import javax.swing.tree.TreeModel;

public interface INavigatorModel {

  IViewProperties getProperties();

  void addNavigatorTaskListener(NavigatorTaskListener listener);

  INavigationRootNode[] getSearchNodes();

  void stopCurrentTask();

  ListTableModel getSearchResultModel();

  TreeModel getFilterTreeModel();

  void addNavigatorService(NavigatorService navigatorService);

  /**
   * Exposes the ISortedTreeModel, whereas getFilterTreeModel offers only a plain TreeModel.
   */
  ISortedTreeModel getOrigTreeModel();

  /**
   * Returns the removed service.
   */
  NavigatorService removeNavigatorService(NavigatorService service);

  void startTask(NavigatorWorker task);

  URL getCodeBase();

  void handleAction(String actionId, String actionName, Attribute[] parameter);

}
