/*
 * Equality comparison of two nodes with an optional outer flag per side; the two-argument
 * constructor sets both flags false. Printers decide how the flags appear, e.g. MSSQLPrinter
 * writes "*=" for a left outer flag.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link EqualsNode} repräsentiert einen Vergleich der beiden Untergraphen auf Gleichheit.
 * 
 */
public class EqualsNode extends OperatorNode {

  public EqualsNode(Node left, Node right) {
    this(left, false, right, false);
  }

  public EqualsNode(Node left, boolean leftOuter, Node right, boolean rightOuter) {
    super(left, leftOuter, right, rightOuter);
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitEqualsNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }
}
