/*
 * Constant true or false node that simplifies logic: TRUE_NODE.and(n) gives n and TRUE_NODE.or(n)
 * gives TRUE_NODE; FALSE_NODE.and(n) gives FALSE_NODE and FALSE_NODE.or(n) gives n; not swaps the
 * two constants.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link BooleanValueNode} repräsentiert einen Boole'schen Wert.
 * 
 */
public abstract class BooleanValueNode implements Node {
  /**
   * FALSE_NODE refers to TRUE_NODE before TRUE_NODE is initialized, but only inside method bodies,
   * so the field is read at call time, after class initialization.
   */
  public static final BooleanValueNode FALSE_NODE = new BooleanValueNode() {
    public BooleanValueNode not() {
      return TRUE_NODE;
    }

    public Node and(Node n) {
      return FALSE_NODE;
    }

    public Node or(Node n) {
      return n;
    }
  };

  public static final BooleanValueNode TRUE_NODE = new BooleanValueNode() {
    public BooleanValueNode not() {
      return FALSE_NODE;
    }

    public Node and(Node n) {
      return n;
    }

    public Node or(Node n) {
      return TRUE_NODE;
    }
  };

  protected BooleanValueNode() {
  }

  public abstract BooleanValueNode not();

  public abstract Node and(Node n);

  public abstract Node or(Node n);

  public Node accept(NodeVisitor visitor) {
    return visitor.visitBooleanValueNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }
}
