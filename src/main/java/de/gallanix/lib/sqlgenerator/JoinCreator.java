/*
 * A stateless facade over Builder's static factories. Most methods hand their arguments straight
 * to the matching Builder call, together with the JoinList, and return the Node that Builder
 * produces. Two kinds of method work differently: the key-to-key joins and createReverseBetween.
 * They first call a Builder collect method, which updates joinList as a side effect. They then
 * combine the Node array supplied by the caller with Builder.createAnd, and return null when that
 * array is empty.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;

public class JoinCreator {

  public Node createJoin(JoinList joinList, KeyNode key, Constraint constraints, ValueNode value) {
    return Builder.createCollectingJoin(joinList, key, constraints, value);
  }

  public Node createOperator(JoinList joinList, KeyNode key, Constraint constraints, ValueNode value) {
    return Builder.createCollectingOperator(joinList, key, constraints, value);
  }

  public Node createOperator(JoinList joinList, KeyNode key, String op, Constraint constraints, ValueNode value) {
    return Builder.createCollectingOperator(joinList, key, op, constraints, value);
  }

  public Node createBetween(JoinList joinList, KeyNode key, Constraint constraints, ValueNode value) {
    return Builder.createCollectingBetween(joinList, key, constraints, value);
  }

  /**
   * Only key and value reach Builder here; joinList and constraints are accepted but not used.
   */
  public Node createRectangle(JoinList joinList, KeyNode key, Constraint constraints, ValueNode value) {
    return Builder.createRectangle(key, value);
  }

  public Node createTwoAttributesIntervalJoin(JoinList joinList, KeyNode keyNode, int intervalOperator, Constraint constraints,
      ValueNode valueNode) {
    return Builder.createCollectingTwoAttributesIntervalJoin(joinList, keyNode, intervalOperator, constraints, valueNode);
  }

  public Node createJoin(JoinList joinList, KeyNode leftKey, Constraint constraints, KeyNode rightKey, Node[] joins) {
    // Supplies a relations array sized to the right key's attribute count, with every entry null,
    // e.g. {null, null, null} for three attributes.
    return createJoin(joinList, leftKey, constraints, rightKey, new String[rightKey.getAttributeCount()], joins);
  }

  private Node createJoin(JoinList joinList, KeyNode leftKey, Constraint constraints, KeyNode rightKey,
      String[] relations, Node[] joins) {
    // collectJoins runs before the empty check, so joinList is updated even when this method
    // returns null.
    Builder.collectJoins(joinList, leftKey, constraints, rightKey, relations);
    // An empty joins array gives null rather than an empty AND node.
    if (joins.length == 0) {
      return null;
    }
    return Builder.createAnd(joins);
  }

  public Node createPolygonJoin(JoinList joinList, KeyNode key, Constraint constraints, ValueNode value,
      String polygonRelation, String boundingBoxRelation) {
    return Builder.createCollectingPolygonJoin(joinList, key, constraints, value, polygonRelation, boundingBoxRelation);
  }

  /**
   * Takes the same path as createJoin, with leftKey and rightKey kept in the order given; no keys
   * are swapped here.
   */
  public Node createReverseJoin(JoinList joinList, KeyNode leftKey, Constraint constraints, KeyNode rightKey, Node[] joins) {
    return createJoin(joinList, leftKey, constraints, rightKey, joins);
  }

  public Node createReverseJoin(JoinList joinList, KeyNode leftKey, Constraint constraints, KeyNode rightKey, String[] relations, Node[] joins) {
    return createJoin(joinList, leftKey, constraints, rightKey, relations, joins);
  }

  public Node createReverseBetween(JoinList joinList, KeyNode leftKey, KeyNode rightKey, Node[] joins) {
    // The keys go to collectBetweenJoins with rightKey first, the reverse of this method's
    // parameter order.
    Builder.collectBetweenJoins(joinList, rightKey, leftKey);
    if (joins.length == 0) {
      return null;
    }
    return Builder.createAnd(joins);
  }

  public Node createValueIntervalJoin(JoinList joinList, KeyNode key, Constraint constraints, ValueNode value) {
    return Builder.createCollectingValueIntervalJoin(joinList, key, constraints, value);
  }

  public Node createOperator(JoinList joinList, KeyNode selectorJoinKey, String[] operators, Constraint constraints,
      ValueNode value) {
    return Builder.createCollectingOperator(joinList, selectorJoinKey, operators, constraints, value);
  }

  /**
   * Passes every argument, including the intervals and interval type, unchanged to Builder.
   */
  public Node createJoinWithIntervalValue(JoinList joinList, KeyNode keyNode, Constraint constraints, ValueNode valueNode, IValueInterval[] intervals, ConditionValueType intervalType, String intervalFunction) {
    return Builder.createCollectingJoinWithIntervalValue(
        joinList,
        keyNode,
        constraints,
        valueNode,
        intervals,
        intervalType,
        intervalFunction);
  }

  public Node createDistanceJoin(JoinList joinList, KeyNode key, Constraint constraints, ValueNode value, String relation) {
    return Builder.createCollectingDistanceJoin(joinList, key, constraints, value, relation);
  }
}
