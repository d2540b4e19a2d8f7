/*
 * Holds the array of condition nodes for a WHERE or HAVING clause, stored and returned as the same
 * array, and reports itself as non-compound.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class WhereNode implements Node {

  private final Node[] joinNodes;

  public WhereNode(Node[] joinNodes) {
    this.joinNodes = joinNodes;
  }

  public Node[] getJoinNodes() {
    return joinNodes;
  }

  @Override
  public Node accept(NodeVisitor visitor) {
    return visitor.visitWhereNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }
}
