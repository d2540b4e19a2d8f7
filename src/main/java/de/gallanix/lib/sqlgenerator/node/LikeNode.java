/*
 * A like comparison between two nodes, optionally marking either side as outer; the two-operand
 * constructor passes false for both flags, and visitors receive it through visitLikeNode.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class LikeNode extends OperatorNode {

  public LikeNode(final Node left, final Node right) {
    this(left, false, right, false);
  }

  public LikeNode(final Node left, final boolean leftOuter, final Node right, final boolean rightOuter) {
    super(left, leftOuter, right, rightOuter);
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitLikeNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;

  }

}
