/*
 * Node contract used by the result tree: a display action, an optional start action run by
 * ResultTreeComponent, an icon for ResultTreeCellRenderer, context-menu actions and the processing
 * object.
 */
package de.gallanix.cadenza.pro.view.processing;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.tree.MutableTreeNode;

public interface ResultTreeNode extends MutableTreeNode {

  Action getAction();

  Action getStartAction();

  Icon getIcon();

  Action[] getContextMenuActions();

  IProcessingBaseObject getProcessingBaseObject();
}
