/*
 * An immutable singly linked chain of key pairs: each link holds a left and right KeyNode, an
 * array of relation strings and the next link, or null at the tail. Reversing, appending and
 * dropping the last link all build new links and leave the source chain unchanged. The KeyNodes,
 * relation arrays and any appended tail are shared between the old and new chains, not copied.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.node.KeyNode;

public class Constraint {

  private final KeyNode leftKey;
  private final KeyNode rightKey;
  private final String[] relations;
  private final Constraint nextConstraint;

  public Constraint(KeyNode leftKey, KeyNode rightKey, String[] relations, Constraint nextConstraint) {
    this.leftKey = leftKey;
    this.rightKey = rightKey;
    this.relations = relations;
    this.nextConstraint = nextConstraint;
  }

  /**
   * Copies a link's keys and relations but gives it a new tail; this is how a prefix of the chain
   * is rebuilt.
   */
  private Constraint(Constraint source, Constraint newNextConstraint) {
    this(source.leftKey, source.rightKey, source.relations, newNextConstraint);
  }

  /**
   * Follows nextConstraint to the end of the chain; a single link returns itself.
   */
  public Constraint getLastConstraint() {
    Constraint constraint = this;
    while (constraint.nextConstraint != null) {
      constraint = constraint.nextConstraint;
    }
    return constraint;
  }

  /**
   * Recursively copies every link except the last, so A:B:C gives a new A:B. A single link gives
   * null, because nothing is left once its only link is dropped.
   */
  private static Constraint createAllButLastConstraint(Constraint source) {
    if (source.nextConstraint == null) {
      return null;
    }
    return new Constraint(source, createAllButLastConstraint(source.nextConstraint));
  }

  public KeyNode getLeftKey() {
    return leftKey;
  }

  public KeyNode getRightKey() {
    return rightKey;
  }

  public String[] getRelations() {
    return relations;
  }

  public Constraint getNextConstraint() {
    return nextConstraint;
  }

  public Constraint createAllButLastConstraint() {
    return createAllButLastConstraint(this);
  }

  @Override
  public String toString() {
    // Writes each link as left|right and separates links with ':', recursing through
    // nextConstraint, e.g. "a|b:c|d".
    StringBuffer sb = new StringBuffer();
    sb.append(leftKey);
    sb.append('|');
    sb.append(rightKey);
    if (nextConstraint != null) {
      sb.append(':');
      sb.append(nextConstraint);
    }
    return sb.toString();
  }

  /**
   * Prepends each visited link to the result with its keys swapped, so A(x|y):B(y|z) becomes
   * B(z|y):A(y|x). A null input returns null.
   */
  public static Constraint reverse(Constraint constraint) {
    Constraint reversed = null;
    while (constraint != null) {
      reversed = new Constraint(constraint.getRightKey(), constraint.getLeftKey(), constraint.getRelations(), reversed);
      constraint = constraint.getNextConstraint();
    }
    return reversed;
  }

  /**
   * Reverses each chain on its own and keeps the array order; a null element gives null at the
   * same index.
   */
  public static Constraint[] reverse(Constraint[] constraints) {
    Constraint[] newConstr = new Constraint[constraints.length];
    for (int i = 0; i < constraints.length; i++) {
      newConstr[i] = reverse(constraints[i]);
    }
    return newConstr;
  }

  /**
   * Copies the links of left recursively and attaches right, uncopied, as the final tail. A null
   * left returns right as it is.
   */
  public static Constraint append(Constraint left, Constraint right) {
    if (left == null) {
      return right;
    }
    return new Constraint(left.getLeftKey(), left.getRightKey(), left.getRelations(),
        append(left.getNextConstraint(), right));
  }
}
