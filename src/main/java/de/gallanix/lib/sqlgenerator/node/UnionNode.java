/*
 * A select formed from two operands, exposed unchanged for visitUnionNode; each operand is typed
 * as a plain node, and unlike a single select it reports itself as not compound.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public final class UnionNode extends SelectNode {

  private final Node left;
  private final Node right;

  public UnionNode(final Node left, final Node right) {
    this.left = left;
    this.right = right;
  }

  public Node getLeftSelectNode() {
    return left;
  }

  public Node getRightSelectNode() {
    return right;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitUnionNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

}
