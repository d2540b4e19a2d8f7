/*
 * Comparison of two nodes for "greater than", with an optional outer flag per side; the
 * two-argument constructor sets both flags false, and the node reports itself not compound.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link GreaterThanNode} repräsentiert einen Vergleich der beiden Untergraphen auf
 * "größer als".
 * 
 */
public class GreaterThanNode extends OperatorNode {

  public GreaterThanNode(Node left, Node right) {
    this(left, false, right, false);
  }

  public GreaterThanNode(Node left, boolean leftOuter, Node right, boolean rightOuter) {
    super(left, leftOuter, right, rightOuter);
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitGreaterThanNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }
}
