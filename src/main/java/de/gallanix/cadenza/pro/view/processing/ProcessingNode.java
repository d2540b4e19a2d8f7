/*
 * Result-tree node for a processing object. It is filled either from an explicit name, icon and
 * actions, or from an IProcessingNodeConfiguration. Both constructors add each given action to the
 * context menu in array order.
 */
package de.gallanix.cadenza.pro.view.processing;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;

import javax.swing.Action;
import javax.swing.Icon;

public class ProcessingNode extends DefaultResultTreeNode {

  public ProcessingNode(
      String printName,
      Icon icon,
      Action defaultAction,
      Action[] actions,
      IProcessingBaseObject processingBaseObject) {
    super(printName, icon, processingBaseObject);
    // The parameter named defaultAction becomes the start action. The node's own action is the
    // EmptyAction built from printName and icon.
    setStartAction(defaultAction);
    for (Action element : actions) {
      addContextMenuAction(element);
    }
  }

  public ProcessingNode(IProcessingNodeConfiguration configuration) {
    super(configuration.getProcessingBaseObject());
    setStartAction(configuration.getStartAction());
    // The superclass constructor used here leaves the action unset, so this call supplies the
    // label and icon from the default action.
    setAction(configuration.getDefaultAction());
    Action[] contextMenuActions = configuration.getContextMenuActions();
    for (Action element : contextMenuActions) {
      addContextMenuAction(element);
    }
  }
}
