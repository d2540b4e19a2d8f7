/*
 * Between expression with three operands kept in left, middle and right order, plus outer flags
 * for the left and right sides only. The three-argument constructor sets both flags false. The
 * node reports itself not compound.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link BetweenNode} repräsentiert einen SQL-between-Ausdruck.
 * 
 */
public class BetweenNode implements Node {
  private final Node left;
  private final Node middle;
  private final Node right;
  private final boolean leftOuter;
  private final boolean rightOuter;

  public BetweenNode(Node left, Node middle, Node right) {
    this(left, false, middle, right, false);
  }

  /**
   * Parameters interleave flags with operands: left, its flag, middle, right, its flag; there is
   * no flag for the middle operand.
   */
  public BetweenNode(Node left, boolean leftOuter, Node middle, Node right, boolean rightOuter) {
    this.left = left;
    this.leftOuter = leftOuter;
    this.middle = middle;
    this.right = right;
    this.rightOuter = rightOuter;
  }

  public Node leftOperand() {
    return left;
  }

  public Node middleOperand() {
    return middle;
  }

  public Node rightOperand() {
    return right;
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitBetweenNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }

  public boolean isLeftOuter() {
    return leftOuter;
  }

  public boolean isRightOuter() {
    return rightOuter;
  }

}
