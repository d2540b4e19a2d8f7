/*
 * Represents a join condition between a key and either another key or a value, holding
 * per-attribute relation strings and its own outer-join flags. The key-pair constructors chain to
 * the five-argument form. The value form sets only the operand kind, so its outer flags stay false
 * and its relations stay null. Equality ignores operand order.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class JoinNode extends OperatorNode {

  private final boolean rightValueOperand;
  private boolean leftOuter;
  private boolean rightOuter;
  private String[] relations;

  public JoinNode(final KeyNode left, final KeyNode right) {
    // Each relation slot starts null, one per attribute of the right key; a two-attribute key
    // gives a two-element array.
    this(left, false, right, false, new String[right.getAttributeCount()]);
  }

  public JoinNode(final KeyNode left, final KeyNode right, final String[] relations) {
    this(left, false, right, false, relations);
  }

  public JoinNode(final KeyNode left, final ValueNode right) {
    super(left, right);
    // The outer flags and relations are left at their defaults here: false, false and null.
    rightValueOperand = true;
  }

  public JoinNode(
      final KeyNode left,
      final boolean leftOuter,
      final KeyNode right,
      final boolean rightOuter,
      final String[] relations) {
    super(left, right);
    rightValueOperand = false;
    this.leftOuter = leftOuter;
    this.rightOuter = rightOuter;
    this.relations = relations;
  }

  public boolean isRightValueOperand() {
    return rightValueOperand;
  }

  public KeyNode getLeftKey() {
    return (KeyNode) leftOperand();
  }

  /**
   * Throws ClassCastException when the right operand is a value; check isRightValueOperand before
   * choosing this or getRightValue.
   */
  public KeyNode getRightKey() {
    return (KeyNode) rightOperand();
  }

  public ValueNode getRightValue() {
    return (ValueNode) rightOperand();
  }

  @Override
  public boolean isLeftOuter() {
    return leftOuter;
  }

  @Override
  public boolean isRightOuter() {
    return rightOuter;
  }

  public String[] getRelations() {
    return relations;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitJoinNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

  @Override
  public int hashCode() {
    return left.hashCode() ^ right.hashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj instanceof JoinNode) {
      return left.equals(((JoinNode) obj).left) && right.equals(((JoinNode) obj).right)
          || left.equals(((JoinNode) obj).right) && right.equals(((JoinNode) obj).left);
    }
    return false;
  }

  @Override
  public String toString() {
    return left.toString() + "/" + right.toString();
  }

}
