package de.gallanix.cadenza.core.processingtree;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;

/**
 * <p>
 * Tree node wherein all elements of the tree are stored. 
 * </p>
 * <p>
 * A processing tree is stored as hierarchy of nodes. All nodes 
 * are accessed through this interface.
 * </p>
 */
public interface IProcessingTreeNode {

  public void setDefaultProcessing(IProcessing processing);

  public void addNode(IProcessingTreeNode node);

  public void setIcon(IIconDescription icon);

  public void insert(IProcessingTreeNode node, int position);

  public IProcessing[] getContextMenuProcessings();

  public void removeAllContextMenuProcessings();

  public void addContextMenuProcessing(IProcessing processing);

  /**
   * Returns the number of children this tree node has.
   */
  public int getChildCount();

  /**
   * Returns the child tree node at the given index.
   */
  public IProcessingTreeNode getChild(int index);

  /**
   * Returns the default processing for this tree node. 
   */
  public IProcessing getDefaultProcessing();

  /**
   * Returns a name for this tree node that can be used in GUI applications.
   */
  public String getName();

  /**
   * Returns an icon for this tree node that can be used in GUI applications.
   */
  public IIconDescription getIcon();

}
