/*
 * Wraps one node to mark explicit bracketing; it reports itself not compound, so
 * AnsiJoinNode.createBracket adds no further brackets around it.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Das {@link BracketNode} repräsentiert eine Klammerung eines anderen Knoten.
 * 
 */
public class BracketNode implements Node {
  private final Node node;

  public BracketNode(Node node) {
    this.node = node;
  }

  public Node getNode() {
    return node;
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitBracketNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }
}
