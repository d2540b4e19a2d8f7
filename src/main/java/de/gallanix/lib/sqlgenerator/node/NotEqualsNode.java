/*
 * A not-equals comparison between two nodes, optionally marking either side as outer; the
 * two-operand constructor passes false for both flags, and visitors receive it through
 * visitNotEqualsNode.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class NotEqualsNode extends OperatorNode {

  public NotEqualsNode(final Node left, final Node right) {
    this(left, false, right, false);
  }

  public NotEqualsNode(final Node left, final boolean leftOuter, final Node right, final boolean rightOuter) {
    super(left, leftOuter, right, rightOuter);
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitNotEqualsNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

}
