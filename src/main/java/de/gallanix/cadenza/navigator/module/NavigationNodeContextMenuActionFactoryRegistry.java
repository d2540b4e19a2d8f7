/*
 * Collects the context-menu action factories for one model and turns a node selection into the
 * actions that apply to it. One instance is stored per model as additional model data and is
 * filled while the model is being set up.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.core.model.IAdditionalCadenzaModelData;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeActionFactory;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationNodeContextMenuActionFactoryRegistry implements IAdditionalCadenzaModelData, INavigatorNodeActionProvider {

  private final List<INavigatorNodeActionFactory> actionFactories = new ArrayList<INavigatorNodeActionFactory>();

  public void addActionFactory(INavigatorNodeActionFactory actionFactory) {
    actionFactories.add(actionFactory);
  }

  /**
   * Each factory is asked in registration order. A factory returns null when its action does not
   * fit the selection, and those nulls are dropped. The array may therefore be empty, but it never
   * holds null.
   */
  @Override
  public INavigatorAction[] createActions(INavigationNode[] nodes) {
    List<INavigatorAction> actions = new ArrayList<INavigatorAction>();
    for (Iterator iter = actionFactories.iterator(); iter.hasNext();) {
      INavigatorNodeActionFactory factory = (INavigatorNodeActionFactory)iter.next();
      INavigatorAction action = factory.createAction(nodes);
      if (action != null) {
        actions.add(action);
      }
    }
    return actions.toArray(new INavigatorAction[actions.size()]);
  }

}
