/*
 * Tree node for the processing result tree. It carries an action whose name becomes the node's
 * user object, and so its shown text, and whose small icon becomes the node icon. It also holds an
 * optional start action, run by ResultTreeComponent, and a list of context-menu actions. Each
 * context-menu action is stored twice: in a list that getContextMenuActions returns as an array,
 * and in a popup menu that is created lazily and that ResultTreeComponent shows.
 */
package de.gallanix.cadenza.pro.view.processing;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;
import de.gallanix.lib.gui.action.EmptyAction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

public class DefaultResultTreeNode extends DefaultMutableTreeNode implements ResultTreeNode {
  
  private JPopupMenu contextMenu;
  private Action action;
  private Action startAction;
  private Icon icon;
  private final List contextMenuActions;
  private final IProcessingBaseObject processingBaseObject;
  
  /**
   * Leaves action, label and icon unset, so getAction and getIcon return null. Subclasses call
   * setAction afterwards, as ProcessingNode does.
   */
  protected DefaultResultTreeNode(IProcessingBaseObject processingBaseObject) {
    super();
    contextMenuActions = new ArrayList();
    this.processingBaseObject = processingBaseObject;
  }
  
  public DefaultResultTreeNode(String name, Icon icon, IProcessingBaseObject processingBaseObject) {
    this(new EmptyAction(name, icon), processingBaseObject);
  }
  
  public DefaultResultTreeNode(Action action, IProcessingBaseObject processingBaseObject) {
    super();
    contextMenuActions = new ArrayList();
    setAction(action);
    this.processingBaseObject = processingBaseObject;
  }
  
  public DefaultResultTreeNode(Action action) {
    this(action, null);
  }
  
  @Override
  public Action getAction() {
    return action;
  }
  
  protected void setAction(Action action) {
    this.action = action;
    // "Name" and "SmallIcon" are the values of Action.NAME and Action.SMALL_ICON.
    // DefaultMutableTreeNode.toString returns the user object's text, and the tree and the tooltip
    // in ResultTreeComponent both show that text. Any icon set earlier through setIcon is replaced
    // here.
    setUserObject(action.getValue("Name"));
    this.icon = (Icon) action.getValue("SmallIcon");
  }
  
  @Override
  public Action getStartAction() {
    return startAction;
  }
  
  public void setStartAction(Action action) {
    startAction = action;
  }
  
  /**
   * The popup is created on the first add, so getContextMenu returns null for a node with no
   * context actions, and ResultTreeComponent.showContextMenu then shows nothing.
   */
  public synchronized void addContextMenuAction(Action contextMenuAction) {
    if (contextMenu == null) {
      contextMenu = new JPopupMenu();
    }
    contextMenu.add(contextMenuAction);
    contextMenuActions.add(contextMenuAction);
  }
  
  @Override
  public synchronized Action[] getContextMenuActions() {
    // Returns a fresh array on each call, so changes made to it by a caller do not reach the
    // node's list.
    return (Action[]) contextMenuActions.toArray(
        new Action[contextMenuActions.size()]);
  }
  
  /**
   * Clears both the list and the menu but keeps the empty popup object, so getContextMenu then
   * returns an empty menu, not null.
   */
  public synchronized void removeAllContextMenuAction() {
    contextMenuActions.clear();
    if (contextMenu != null) {
      contextMenu.removeAll();
    }
  }
  
  public JPopupMenu getContextMenu() {
    return contextMenu;
  }
  
  @Override
  public Icon getIcon() {
    return icon;
  }
  
  public void setIcon(Icon icon) {
    this.icon = icon;
  }
  
  @Override
  public IProcessingBaseObject getProcessingBaseObject() {
    return processingBaseObject;
  }
}
