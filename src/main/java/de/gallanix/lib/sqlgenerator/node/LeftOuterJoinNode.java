/*
 * A left outer join of two table nodes under given join conditions; it reuses its parent's storage
 * and differs only in the visitor callback it dispatches to.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class LeftOuterJoinNode extends AnsiJoinNode {

  public LeftOuterJoinNode(
      final AnsiTableNode leftTable, final AnsiTableNode rightTable, final Node[] joinConditions) {
    super(leftTable, rightTable, joinConditions);
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitLeftOuterJoinNode(this);
  }

}
