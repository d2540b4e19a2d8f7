package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link GreaterEqualNode} repräsentiert einen Vergleich der beiden Untergraphen auf
 * "größer oder gleich".
 * 
 */
public class GreaterEqualNode extends OperatorNode {

  /**
   * Both sides default to non-outer.
   */
  public GreaterEqualNode(Node left, Node right) {
    this(left, false, right, false);
  }

  public GreaterEqualNode(Node left, boolean leftOuter, Node right, boolean rightOuter) {
    super(left, leftOuter, right, rightOuter);
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitGreaterEqualNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }
}
