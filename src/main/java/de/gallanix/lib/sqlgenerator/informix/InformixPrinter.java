/*
 * Prints joins in Informix's comma-separated FROM style, an inner join as "left, right" and a left
 * outer join as "left, OUTER right". Join conditions are not written here, because
 * InformixJoinConverter has already moved them into the WHERE clause.
 */
package de.gallanix.lib.sqlgenerator.informix;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.InnerJoinNode;
import de.gallanix.lib.sqlgenerator.node.LeftOuterJoinNode;
import de.gallanix.lib.sqlgenerator.visitor.DefaultPrinter;

public class InformixPrinter extends DefaultPrinter {
  public InformixPrinter(final FunctionTransformerParameters transformerParameters) {
    super(transformerParameters);
  }

  public Node visitInnerJoinNode(InnerJoinNode node) {
    Node n = node.getLeftTable();
    n.accept(this);
    result.append(", ");
    n = node.getRightTable();
    n.accept(this);
    // The text goes into the shared result buffer, so no replacement node is returned.
    return null;
  }

  public Node visitLeftOuterJoinNode(LeftOuterJoinNode node) {
    Node n = node.getLeftTable();
    n.accept(this);
    result.append(", OUTER ");
    n = node.getRightTable();
    // A compound right side is wrapped in a BracketNode so that OUTER applies to the whole group
    // rather than only its first table.
    if (n.getIsCompound()) {
      n = new BracketNode(n);
    }
    n.accept(this);
    return null;
  }
}
