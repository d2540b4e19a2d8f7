/*
 * Pairs a key with a select node and hands both to visitNotInSubSelectNode. The two references are
 * fixed at construction and exposed unchanged, and the node reports itself as not compound.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public final class NotInSubSelectNode implements Node {

  private final KeyNode keyNode;
  private final SelectNode selectNode;

  public NotInSubSelectNode(final KeyNode keyNode, final SelectNode selectNode) {
    this.keyNode = keyNode;
    this.selectNode = selectNode;
  }

  public KeyNode getKeyNode() {
    return keyNode;
  }

  public SelectNode getSelectNode() {
    return selectNode;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitNotInSubSelectNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

}
