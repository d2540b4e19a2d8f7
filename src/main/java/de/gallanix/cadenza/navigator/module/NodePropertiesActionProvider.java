/*
 * Offers a properties action when exactly one node is selected. Running the action opens a dialog
 * showing the node's icon and description. The dialog also lists the node's name and ID, followed
 * by the node's additional properties.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.GroupedProperty;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeActionFactory;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.gui.resources.BasicActionTextResources;
import de.gallanix.lib.tools.NameValuePair;

import java.awt.Component;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.swing.action.ActionGroupId;

public class NodePropertiesActionProvider implements INavigatorNodeActionFactory {

  public INavigatorAction createAction(INavigationNode[] selection) {
    // An empty or multiple selection gets no action, and the registry drops the null.
    if (selection.length != 1) {
      return null;
    }
    final INavigationNode node = selection[0];
    return new DisyNavigatorAction(BasicActionTextResources.PROPERTIES_TEXT, BasicActionIconResources.PROPERTIES_ICON,
        ActionGroupId.PROPERTIES) {
      // Properties are gathered when the action runs, not when the menu is built, so they show the
      // node's state at that moment.
      protected void execute(Component parentComponent) {
        NodePropertiesDialog.showPropertiesDialog(parentComponent, node.getIcon(), node.getDescription(), createNameValuePairs(node));
      }
    };
  }

  private GroupedProperty[] createNameValuePairs(INavigationNode node) {
    GroupedProperty[] standardProperties = new GroupedProperty[] {
        new GroupedProperty(new NameValuePair("Name", node.getDescription())),
        new GroupedProperty(new NameValuePair("ID", node.getNodeID().getIdName())) };
    GroupedProperty[] additionalProperties = node.getAdditionalProperties();
    // The standard entries come first, so Name and ID always precede any additional properties.
    return ArrayUtilities.concat(standardProperties, additionalProperties);
  }

}
