/*
 * A less-or-equal comparison between two nodes, optionally marking either side as outer; the
 * two-operand constructor passes false for both flags, and visitors receive it through
 * visitLessEqualNode.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class LessEqualNode extends OperatorNode {

  public LessEqualNode(final Node left, final Node right) {
    this(left, false, right, false);
  }

  public LessEqualNode(final Node left, final boolean leftOuter, final Node right, final boolean rightOuter) {
    super(left, leftOuter, right, rightOuter);
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitLessEqualNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

}
