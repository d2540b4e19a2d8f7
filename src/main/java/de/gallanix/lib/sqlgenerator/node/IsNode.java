/*
 * Null comparison between two operands that reports itself not compound; unlike the other
 * comparison nodes, it has no constructor that takes outer flags.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link IsNode} repräsentiert einen Vergleich auf "null"-Werte.
 * 
 */
public class IsNode extends OperatorNode {

  public IsNode(Node left, Node right) {
    super(left, right);
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitIsNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }

}
