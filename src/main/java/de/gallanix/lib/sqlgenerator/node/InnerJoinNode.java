/*
 * Inner join of two table nodes with join conditions; storage, bracketing and hashing come from
 * AnsiJoinNode, and visitors are dispatched to visitInnerJoinNode.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link InnerJoinNode} repräsentiert einen ANSI INNER JOIN.
 * 
 */
public class InnerJoinNode extends AnsiJoinNode {

  public InnerJoinNode(AnsiTableNode leftTable, AnsiTableNode rightTable, Node[] joinConditions) {
    super(leftTable, rightTable, joinConditions);
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitInnerJoinNode(this);
  }
}
