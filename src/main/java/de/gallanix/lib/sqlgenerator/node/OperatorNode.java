/*
 * Base for two-operand nodes, storing left and right operands plus a fixed outer flag for each
 * side. Subclasses read them through the accessors and supply accept and getIsCompound themselves.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;

public abstract class OperatorNode implements Node {

  protected Node left;
  protected Node right;
  private final boolean leftOuter;
  private final boolean rightOuter;

  /**
   * Both outer flags default to false.
   */
  protected OperatorNode(final Node left, final Node right) {
    this(left, false, right, false);
  }

  protected OperatorNode(final Node left, final boolean leftOuter, final Node right, final boolean rightOuter) {
    this.left = left;
    this.right = right;
    this.leftOuter = leftOuter;
    this.rightOuter = rightOuter;
  }

  public Node leftOperand() {
    return left;
  }

  public Node rightOperand() {
    return right;
  }

  public boolean isLeftOuter() {
    return leftOuter;
  }

  public boolean isRightOuter() {
    return rightOuter;
  }

}
