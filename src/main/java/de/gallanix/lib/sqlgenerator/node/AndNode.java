/*
 * Conjunction of two nodes that reports itself compound, so AnsiJoinNode.createBracket wraps its
 * text in brackets.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class AndNode extends OperatorNode {

  public AndNode(Node left, Node right) {
    super(left, right);
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitAndNode(this);
  }

  public boolean getIsCompound() {
    return true;
  }
}
