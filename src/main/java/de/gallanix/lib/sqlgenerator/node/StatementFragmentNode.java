package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * This class wraps around a statement fragment. It makes sure that the fragment does not get nested
 * parentheses.
 */
public class StatementFragmentNode implements Node {

  private final Node node;

  public StatementFragmentNode(final Node node) {
    this.node = node;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitStatementFragmentNode(this);
  }

  public Node getNode() {
    return node;
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

}
