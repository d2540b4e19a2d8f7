package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * The {@link InSubSelectNode} represents a in (sub select) comparison example: Attr in (SELECT *
 * FROM tab ...)
 * 
 * @see InNode
 * 
 */
public final class InSubSelectNode implements Node {
  private final KeyNode keyNode;
  private final SelectNode selectNode;

  /**
   * The sub-select is kept as its own SelectNode and printed by the visitor, not expanded.
   */
  public InSubSelectNode(KeyNode keyNode, SelectNode selectNode) {
    this.keyNode = keyNode;
    this.selectNode = selectNode;
  }

  public KeyNode getKeyNode() {
    return keyNode;
  }

  public SelectNode getSelectNode() {
    return selectNode;
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitInSubSelectNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }

}
