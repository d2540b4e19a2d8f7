/*
 * A disjunction of two operand nodes; unlike the comparison nodes, it is reported as compound and
 * offers no outer flags.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class OrNode extends OperatorNode {

  public OrNode(final Node left, final Node right) {
    super(left, right);
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitOrNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return true;
  }
}
