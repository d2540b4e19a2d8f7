/*
 * Rewrites SQL statement trees for Informix by collecting the join conditions of inner and left
 * outer join nodes in the FROM tree and putting them into a rebuilt WHERE clause, followed by the
 * WHERE tree's own join nodes. The join nodes themselves are returned unchanged. The joins field
 * collects conditions for the select being rebuilt, and joinStack holds the enclosing collectors
 * while nested SingleSelectNodes are converted. visitStatementNode must run first, since it
 * creates both fields.
 */
package de.gallanix.lib.sqlgenerator.informix;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.node.AnsiTableNode;
import de.gallanix.lib.sqlgenerator.node.AttributeCollectionNode;
import de.gallanix.lib.sqlgenerator.node.InnerJoinNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.LeftOuterJoinNode;
import de.gallanix.lib.sqlgenerator.node.SingleSelectNode;
import de.gallanix.lib.sqlgenerator.node.SingleTableNode;
import de.gallanix.lib.sqlgenerator.node.StatementNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;
import de.gallanix.lib.sqlgenerator.visitor.DefaultNodeVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class InformixJoinConverter extends DefaultNodeVisitor {
  /**
   * Collectors of enclosing selects, pushed and popped in last-in, first-out order by
   * visitSingleSelectNode.
   */
  private LinkedList joinStack;

  private List joins;

  public Node visitAttributeCollectionNode(AttributeCollectionNode node) {
    return node;
  }

  public Node visitKeyNode(KeyNode node) {
    return node;
  }

  public Node visitStatementNode(StatementNode node) {
    // Without a FROM clause there are no joins to move, so the statement is kept as it is.
    if (node.getFrom() == null) {
      return node;
    }

    joinStack = new LinkedList();
    joins = new ArrayList();

    // FROM is visited before the WHERE tree so join conditions come first; for example a INNER
    // JOIN b ON c1 with WHERE join node w1 gives WHERE c1, w1.
    AnsiTableNode from = (AnsiTableNode) node.getFrom().accept(this);
    WhereNode where = (WhereNode) node.getOperatorTree().accept(this);

    joins.addAll(Arrays.asList(where.getJoinNodes()));

    return new StatementNode(node.isDistinct(), node.getProjection(), from,
            new WhereNode((Node[]) joins.toArray(new Node[joins.size()])),
                node.getGroupBy(), node.getHaving());
  }

  public Node visitSingleSelectNode(SingleSelectNode node) {    
    if (node.getFrom() == null) {
      return node;
    }

    // Saves the outer collector so this select's join conditions end up only in its own WHERE
    // clause.
    joinStack.addLast(joins);
    joins = new ArrayList();

    AnsiTableNode from = (AnsiTableNode) node.getFrom().accept(this);
    WhereNode where = (WhereNode) node.getOperatorTree().accept(this);

    joins.addAll(Arrays.asList(where.getJoinNodes()));

    SingleSelectNode selNode = new SingleSelectNode(node.isDistinct(), node
        .getImportedTables(), node.getProjection(), from, new WhereNode(
        (Node[]) joins.toArray(new Node[joins.size()])), node.getGroupBy(),
        node.getHaving());

    // Restores the enclosing collector; without this, the outer select's later joins would go into
    // the nested list.
    this.joins = (List) this.joinStack.removeLast();
    return selNode;
  }

  public Node visitSingleTableNode(SingleTableNode node) {
    return node;
  }

  public Node visitInnerJoinNode(InnerJoinNode node) {
    // Conditions are added before the child tables are visited, so a nested join's conditions come
    // after its parent's.
    this.joins.addAll(Arrays.asList(node.getJoinConditions()));
    node.getLeftTable().accept(this);
    node.getRightTable().accept(this);
    return node;
  }

  public Node visitLeftOuterJoinNode(LeftOuterJoinNode node) {
    this.joins.addAll(Arrays.asList(node.getJoinConditions()));
    node.getLeftTable().accept(this);
    node.getRightTable().accept(this);
    return node;
  }
}
