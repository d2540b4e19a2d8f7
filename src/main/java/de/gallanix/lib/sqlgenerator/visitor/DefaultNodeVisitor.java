/*
 * Walks a node tree and rebuilds it bottom-up, returning each node unchanged unless one of its
 * children comes back as a different object. Each composite visit first sends this visitor into
 * the node's children, then compares every result with the original child by reference. If all of
 * them match, the original node is returned; otherwise a new node of the same kind is built from
 * the results. Leaf kinds are returned as they are. A subclass that overrides one visit method
 * therefore gets new nodes only along the path from its change up to the root, and untouched
 * subtrees stay shared with the input.
 */
package de.gallanix.lib.sqlgenerator.visitor;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;
import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.AnsiTableNode;
import de.gallanix.lib.sqlgenerator.node.AttributeCollectionNode;
import de.gallanix.lib.sqlgenerator.node.AttributeNode;
import de.gallanix.lib.sqlgenerator.node.BetweenNode;
import de.gallanix.lib.sqlgenerator.node.BooleanValueNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.CountNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.node.ExpressionNode;
import de.gallanix.lib.sqlgenerator.node.GreaterEqualNode;
import de.gallanix.lib.sqlgenerator.node.GreaterThanNode;
import de.gallanix.lib.sqlgenerator.node.InNode;
import de.gallanix.lib.sqlgenerator.node.InSubSelectNode;
import de.gallanix.lib.sqlgenerator.node.InnerJoinNode;
import de.gallanix.lib.sqlgenerator.node.IsNode;
import de.gallanix.lib.sqlgenerator.node.JoinNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.LeftOuterJoinNode;
import de.gallanix.lib.sqlgenerator.node.LessEqualNode;
import de.gallanix.lib.sqlgenerator.node.LessThanNode;
import de.gallanix.lib.sqlgenerator.node.LikeNode;
import de.gallanix.lib.sqlgenerator.node.NotEqualsNode;
import de.gallanix.lib.sqlgenerator.node.NotInSubSelectNode;
import de.gallanix.lib.sqlgenerator.node.NotNode;
import de.gallanix.lib.sqlgenerator.node.OrNode;
import de.gallanix.lib.sqlgenerator.node.RelationNode;
import de.gallanix.lib.sqlgenerator.node.SelectNode;
import de.gallanix.lib.sqlgenerator.node.SingleSelectNode;
import de.gallanix.lib.sqlgenerator.node.SingleTableNode;
import de.gallanix.lib.sqlgenerator.node.StatementFragmentNode;
import de.gallanix.lib.sqlgenerator.node.StatementNode;
import de.gallanix.lib.sqlgenerator.node.UnionNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;

public class DefaultNodeVisitor implements NodeVisitor {

  @Override
  public Node visitBooleanValueNode(BooleanValueNode node) {
    return node;
  }

  @Override
  public Node visitNotNode(NotNode node) {
    Node n = node.getNode().accept(this);
    // Identity, not equals, decides reuse: a child replaced by an equal but distinct object still
    // forces a new NotNode.
    if (n == node.getNode()) {
      return node;
    }

    return new NotNode(n);
  }

  @Override
  public Node visitBracketNode(BracketNode node) {
    Node n = node.getNode().accept(this);
    if (n == node.getNode()) {
      return node;
    }

    return new BracketNode(n);
  }

  @Override
  public Node visitIsNode(IsNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    // Both operands are always visited, left first, before the comparison, so side effects of a
    // subclass happen for each operand even when nothing changes.
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new IsNode(left, right);
  }

  @Override
  public Node visitEqualsNode(EqualsNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    // The rebuilt EqualsNode keeps the original outer flags, so the Oracle (+) marks survive a
    // change in either operand.
    return new EqualsNode(left, node.isLeftOuter(), right, node.isRightOuter());
  }

  @Override
  public Node visitNotEqualsNode(NotEqualsNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new NotEqualsNode(left, right);
  }

  @Override
  public Node visitLessThanNode(LessThanNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new LessThanNode(left, right);
  }

  @Override
  public Node visitLessEqualNode(LessEqualNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new LessEqualNode(left, right);
  }

  @Override
  public Node visitGreaterThanNode(GreaterThanNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new GreaterThanNode(left, right);
  }

  @Override
  public Node visitGreaterEqualNode(GreaterEqualNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new GreaterEqualNode(left, right);
  }

  @Override
  public Node visitLikeNode(LikeNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new LikeNode(left, right);
  }

  @Override
  public Node visitRelationNode(RelationNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    // The relation string is not visited; it is carried unchanged into the new node.
    return new RelationNode(left, right, node.getRelationString());
  }

  @Override
  public Node visitAndNode(AndNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new AndNode(left, right);
  }

  @Override
  public Node visitOrNode(OrNode node) {
    Node left = node.leftOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && right == node.rightOperand()) {
      return node;
    }

    return new OrNode(left, right);
  }

  @Override
  public Node visitBetweenNode(BetweenNode node) {
    // The three operands are visited in left, middle, right order.
    Node left = node.leftOperand().accept(this);
    Node middle = node.middleOperand().accept(this);
    Node right = node.rightOperand().accept(this);
    if (left == node.leftOperand() && middle == node.middleOperand()
        && right == node.rightOperand()) {
      return node;
    }

    return new BetweenNode(left, middle, right);
  }

  @Override
  public Node visitInNode(InNode node) {
    // A subclass that replaces a key or value must return a KeyNode or ValueNode respectively, or
    // the cast throws ClassCastException.
    KeyNode key = (KeyNode) node.getKey().accept(this);
    ValueNode value = (ValueNode) node.getValue().accept(this);
    if (key == node.getKey() && value == node.getValue()) {
      return node;
    }

    return new InNode(key, value);
  }

  @Override
  public Node visitJoinNode(JoinNode node) {
    KeyNode left = (KeyNode) node.getLeftKey().accept(this);
    // A join compares a key either with a value or with another key, and only the right side
    // differs between the two branches.
    if (node.isRightValueOperand()) {
      ValueNode right = (ValueNode) node.getRightValue().accept(this);
      if (left == node.getLeftKey() && right == node.getRightValue()) {
        return node;
      }

      return new JoinNode(left, right);
    } else {
      KeyNode right = (KeyNode) node.getRightKey().accept(this);
      if (left == node.getLeftKey() && right == node.getRightKey()) {
        return node;
      }

      // The key-to-key rebuild passes the outer flags and the relation data of the original into
      // the new join.
      return new JoinNode(left, node.isLeftOuter(), right, node.isRightOuter(), node.getRelations());
    }
  }

  @Override
  public Node visitAttributeNode(AttributeNode node) {
    return node;
  }

  @Override
  public Node visitAttributeCollectionNode(AttributeCollectionNode node) {
    // Example: for attributes [a, b, c] where only b comes back as b2, the loop still visits c and
    // returns a new collection [a, b2, c].
    ExpressionNode[] nodes = node.getAttributeNodes();
    // The replacement array is allocated on every call and discarded when nothing changed.
    ExpressionNode[] newNodes = new ExpressionNode[nodes.length];
    boolean equals = true;
    for (int i = 0; i < nodes.length; i++) {
      newNodes[i] = (ExpressionNode) nodes[i].accept(this);
      if (nodes[i] != newNodes[i]) {
        equals = false;
      }
    }

    if (equals) {
      return node;
    }

    return new AttributeCollectionNode(newNodes);
  }

  @Override
  public Node visitKeyNode(KeyNode node) {
    AttributeNode[] nodes = node.getAttributes();
    AttributeNode[] newNodes = new AttributeNode[nodes.length];
    boolean equals = true;
    for (int i = 0; i < nodes.length; i++) {
      // Each attribute's replacement must itself be an AttributeNode, or the cast fails.
      newNodes[i] = (AttributeNode) nodes[i].accept(this);
      if (nodes[i] != newNodes[i]) {
        equals = false;
      }
    }

    if (equals) {
      return node;
    }

    return new KeyNode(newNodes);
  }

  @Override
  public Node visitValueNode(ValueNode node) {
    // Leaf: values are returned without being visited.
    return node;
  }

  @Override
  public Node visitStatementNode(StatementNode node) {
    // The parts are visited in clause order: projection, from, where, group by, having.
    AttributeCollectionNode projection = (AttributeCollectionNode) node.getProjection()
        .accept(this);
    Node from = node.getFrom();
    // A statement may have no from part. A null from is left null and still equals the original in
    // the identity check below.
    if (from != null) {
      from = from.accept(this);
    }
    // Unlike from, the where, group-by and having parts are dereferenced without a null check, so
    // they must be present on every statement this visitor sees.
    WhereNode where = (WhereNode) node.getOperatorTree().accept(this);
    AttributeCollectionNode groupBy = (AttributeCollectionNode) node.getGroupBy().accept(this);
    WhereNode having = (WhereNode) node.getHaving().accept(this);
    if (projection == node.getProjection() && from == node.getFrom()
        && where == node.getOperatorTree() && groupBy == node.getGroupBy()
        && having == node.getHaving()) {
      return node;
    }

    return new StatementNode(node.isDistinct(), projection, from, where, groupBy, having);
  }

  @Override
  public Node visitStatementFragmentNode(StatementFragmentNode statementFragmentNode) {
    Node node = statementFragmentNode.getNode().accept(this);
    if (node == statementFragmentNode.getNode()) {
      return statementFragmentNode;
    }

    return new StatementFragmentNode(node);
  }

  @Override
  public Node visitSingleSelectNode(SingleSelectNode node) {
    AttributeCollectionNode projection = (AttributeCollectionNode) node.getProjection()
        .accept(this);
    Node from = node.getFrom();
    if (from != null) {
      from = from.accept(this);
    }
    // The same null rules apply here as for StatementNode: only from may be null.
    WhereNode where = (WhereNode) node.getOperatorTree().accept(this);
    AttributeCollectionNode groupBy = (AttributeCollectionNode) node.getGroupBy().accept(this);
    WhereNode having = (WhereNode) node.getHaving().accept(this);
    if (projection == node.getProjection() && from == node.getFrom()
        && where == node.getOperatorTree() && groupBy == node.getGroupBy()
        && having == node.getHaving()) {
      return node;
    }

    // The imported tables are not visited and are passed to the copy unchanged.
    return new SingleSelectNode(node.isDistinct(), node.getImportedTables(), projection, from,
        where, groupBy, having);
  }

  @Override
  public Node visitInSubSelectNode(InSubSelectNode node) {
    KeyNode key = (KeyNode) node.getKeyNode().accept(this);
    // Replacements for the subselect must stay SelectNodes for the cast to succeed.
    SelectNode select = (SelectNode) node.getSelectNode().accept(this);
    if (key == node.getKeyNode() && select == node.getSelectNode()) {
      return node;
    }

    return new InSubSelectNode(key, select);
  }

  @Override
  public Node visitNotInSubSelectNode(NotInSubSelectNode node) {
    KeyNode key = (KeyNode) node.getKeyNode().accept(this);
    SelectNode select = (SelectNode) node.getSelectNode().accept(this);
    if (key == node.getKeyNode() && select == node.getSelectNode()) {
      return node;
    }

    return new NotInSubSelectNode(key, select);
  }

  @Override
  public Node visitUnionNode(UnionNode node) {
    // The two union branches are not cast, so any node kind may replace them.
    Node left = node.getLeftSelectNode().accept(this);
    Node right = node.getRightSelectNode().accept(this);
    if (left == node.getLeftSelectNode() && right == node.getRightSelectNode()) {
      return node;
    }

    return new UnionNode(left, right);
  }

  @Override
  public Node visitWhereNode(WhereNode node) {
    Node[] joinNodes = node.getJoinNodes();
    Node[] newJoinNodes = new Node[joinNodes.length];
    boolean equals = true;

    // An empty condition array leaves equals true, so the same WhereNode is returned.
    for (int i = 0; i < joinNodes.length; i++) {
      newJoinNodes[i] = joinNodes[i].accept(this);
      if (joinNodes[i] != newJoinNodes[i]) {
        equals = false;
      }
    }

    if (equals) {
      return node;
    } else {
      return new WhereNode(newJoinNodes);
    }
  }

  @Override
  public Node visitSingleTableNode(SingleTableNode node) {
    return node;
  }

  @Override
  public Node visitInnerJoinNode(InnerJoinNode node) {
    AnsiTableNode left = (AnsiTableNode) node.getLeftTable().accept(this);
    AnsiTableNode right = (AnsiTableNode) node.getRightTable().accept(this);

    Node[] joinNodes = node.getJoinConditions();
    Node[] newJoinNodes = new Node[joinNodes.length];
    // The identity flag starts from the two tables, so a changed table forces a new join even when
    // every condition is unchanged.
    boolean equals = left == node.getLeftTable() && right == node.getRightTable();

    for (int i = 0; i < joinNodes.length; i++) {
      newJoinNodes[i] = joinNodes[i].accept(this);
      if (joinNodes[i] != newJoinNodes[i]) {
        equals = false;
      }
    }

    if (equals) {
      return node;
    } else {
      return new InnerJoinNode(left, right, newJoinNodes);
    }
  }

  @Override
  public Node visitLeftOuterJoinNode(LeftOuterJoinNode node) {
    // Rebuilt exactly like an inner join, except that a LeftOuterJoinNode is produced.
    AnsiTableNode left = (AnsiTableNode) node.getLeftTable().accept(this);
    AnsiTableNode right = (AnsiTableNode) node.getRightTable().accept(this);

    Node[] joinNodes = node.getJoinConditions();
    Node[] newJoinNodes = new Node[joinNodes.length];
    boolean equals = left == node.getLeftTable() && right == node.getRightTable();

    for (int i = 0; i < joinNodes.length; i++) {
      newJoinNodes[i] = joinNodes[i].accept(this);
      if (joinNodes[i] != newJoinNodes[i]) {
        equals = false;
      }
    }

    if (equals) {
      return node;
    } else {
      return new LeftOuterJoinNode(left, right, newJoinNodes);
    }
  }

  @Override
  public Node visitCountNode(CountNode node) {
    // Leaf: count nodes are returned without visiting anything inside them.
    return node;
  }

}
