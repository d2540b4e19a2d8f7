/*
 * Base for ANSI joins, holding two table operands and an array of join conditions; every join
 * reports itself compound. hashCode is derived from toString, so it follows the subclass's text
 * form. createBracket wraps a compound node's text as "( text )" and leaves any other node's text
 * bare.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;

public abstract class AnsiJoinNode extends AnsiTableNode {
  private final AnsiTableNode leftTable;
  private final AnsiTableNode rightTable;
  private final Node[] joinConditions;

  public AnsiJoinNode(AnsiTableNode leftTable, AnsiTableNode rightTable, Node[] joinConditions) {
    this.leftTable = leftTable;
    this.rightTable = rightTable;
    this.joinConditions = joinConditions;
  }

  public AnsiTableNode getLeftTable() {
    return leftTable;
  }

  public AnsiTableNode getRightTable() {
    return rightTable;
  }

  public Node[] getJoinConditions() {
    return joinConditions;
  }

  public boolean getIsCompound() {
    return true;
  }

  public int hashCode() {
    return toString().hashCode();
  }
  
  public static String createBracket(Node n) {
    return n.getIsCompound()
        ? "( " + n + " )"
        : n.toString();          
  }
}
