/*
 * Models one node of a tree of processings: a named node with an icon, an optional default
 * processing, ordered child nodes and a separate ordered list of processings for its context menu.
 * A node is built either without a processing, as a plain folder, or from a processing through
 * createProcessingNode, which takes over that processing's print name and icon. Children and
 * context-menu entries live in mutable lists that callers append to, insert into or clear. The
 * icon may never be null: both the constructor and setIcon check it with Ensure.
 */
package de.gallanix.cadenza.core.processingtree;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class ProcessingTreeNode implements IProcessingTreeNode {

  private final String name;
  private IIconDescription icon;
  /**
   * Null when the node was built without a processing or was later given null.
   */
  private IProcessing defaultProcessing;
  private final List<IProcessingTreeNode> children = new ArrayList<IProcessingTreeNode>();
  private final List<IProcessing> contextMenuProcessings = new ArrayList<IProcessing>();

  /**
   * Takes the name and icon from the processing, so that processing must supply a non-null icon
   * description or the constructor check fails.
   */
  public static ProcessingTreeNode createProcessingNode(IProcessing processing) {
    return new ProcessingTreeNode(
        processing.getPrintName(),
        processing.getIconDescription(),
        processing);
  }

  public ProcessingTreeNode(String name, IIconDescription icon) {
    // Leaves the default processing null.
    this(name, icon, null);
  }

  public ProcessingTreeNode(String name, IIconDescription icon, IProcessing processing) {
    Ensure.ensureArgumentNotNull(icon);
    this.icon = icon;
    this.name = name;
    this.defaultProcessing = processing;
  }

  @Override
  public void setDefaultProcessing(IProcessing processing) {
    this.defaultProcessing = processing;
  }

  @Override
  public void addNode(IProcessingTreeNode node) {
    children.add(node);
  }

  @Override
  public IProcessing getDefaultProcessing() {
    return defaultProcessing;
  }

  @Override
  public final IIconDescription getIcon() {
    return icon;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setIcon(IIconDescription icon) {
    Ensure.ensureArgumentNotNull(icon);
    this.icon = icon;
  }

  @Override
  public void insert(IProcessingTreeNode node, int index) {
    // The index follows List.add, from 0 to getChildCount inclusive; anything else throws
    // IndexOutOfBoundsException.
    children.add(index, node);
  }

  @Override
  public IProcessing[] getContextMenuProcessings() {
    // Returns a fresh array, so changing it does not touch the node's own list.
    return contextMenuProcessings
        .toArray(new IProcessing[contextMenuProcessings.size()]);
  }

  @Override
  public void removeAllContextMenuProcessings() {
    contextMenuProcessings.clear();
  }

  @Override
  public void addContextMenuProcessing(IProcessing processing) {
    contextMenuProcessings.add(processing);
  }

  @Override
  public int getChildCount() {
    return children.size();
  }

  @Override
  public IProcessingTreeNode getChild(int index) {
    // The index must lie between 0 and getChildCount minus one, or ArrayList throws
    // IndexOutOfBoundsException.
    return children.get(index);
  }
}
