/*
 * Holds the four values that ProcessingNode reads when it is built from a configuration: the start
 * action, the default action, the context-menu actions and the processing object. ProcessingNode
 * uses the default action as the node's own action, so its name and small icon become the node
 * label and icon. The second constructor wraps a print name and icon in an EmptyAction, so callers
 * with no real default action can still give the node a label and an icon.
 */
package de.gallanix.cadenza.pro.view.processing;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;
import de.gallanix.lib.gui.action.EmptyAction;

import javax.swing.Action;
import javax.swing.Icon;

public class DefaultProcessNodeConfiguration implements IProcessingNodeConfiguration {

  private final Action startAction;
  private final Action defaultAction;
  /**
   * The array is stored and returned as given, not copied, so later changes the caller makes to it
   * show through getContextMenuActions.
   */
  private final Action[] contextMenuActions;
  private final IProcessingBaseObject processingBaseObject;

  public DefaultProcessNodeConfiguration(
      Action startAction,
      Action defaultAction,
      Action[] contextMenuActions,
      IProcessingBaseObject processingBaseObject) {
    this.startAction = startAction;
    this.contextMenuActions = contextMenuActions;
    this.defaultAction = defaultAction;
    this.processingBaseObject = processingBaseObject;
  }

  public DefaultProcessNodeConfiguration(
      String printName,
      Icon icon,
      Action startAction,
      Action[] contextMenuActions,
      IProcessingBaseObject processingBaseObject) {
    // The EmptyAction built here takes the place of the default action, so the node's label and
    // icon come from printName and icon.
    this(startAction, new EmptyAction(printName, icon), contextMenuActions, processingBaseObject);
  }

  @Override
  public Action getStartAction() {
    return startAction;
  }

  @Override
  public Action getDefaultAction() {
    return defaultAction;
  }

  @Override
  public Action[] getContextMenuActions() {
    return contextMenuActions;
  }

  @Override
  public IProcessingBaseObject getProcessingBaseObject() {
    return processingBaseObject;
  }
}
