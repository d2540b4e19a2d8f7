/*
 * Static factory methods assemble SQL syntax-tree nodes from attribute mappings and tabular value
 * nodes: attributes, keys, values, boolean combinations, comparisons, joins, selects and
 * statements. Subclasses supply only buildSelectNode. Value nodes with more than one row are
 * handled by splitting them with splitRows(0, 1) and OR-ing the condition built for each part. The
 * createCollecting* methods walk a Constraint chain, add a Join to a shared JoinList for each hop,
 * and then hand the chain's final key to a callback that builds the actual condition. Interval
 * values are turned into comparison nodes by a private visitor that dispatches on the interval
 * kind and its operator.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.IValueIntervalVisitor;
import de.gallanix.lib.interval.model.converter.ValueIntervalTableRepresentationFactory;
import de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.node.AbstractAttributeNode;
import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.AnsiTableNode;
import de.gallanix.lib.sqlgenerator.node.AttributeCollectionNode;
import de.gallanix.lib.sqlgenerator.node.AttributeNode;
import de.gallanix.lib.sqlgenerator.node.BetweenNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.CountNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.node.ExpressionNode;
import de.gallanix.lib.sqlgenerator.node.GreaterEqualNode;
import de.gallanix.lib.sqlgenerator.node.GreaterThanNode;
import de.gallanix.lib.sqlgenerator.node.InSubSelectNode;
import de.gallanix.lib.sqlgenerator.node.IsNode;
import de.gallanix.lib.sqlgenerator.node.JoinNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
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
import de.gallanix.lib.sqlgenerator.node.StatementNode;
import de.gallanix.lib.sqlgenerator.node.UnionNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;
import de.gallanix.lib.sqlgenerator.projection.ProjectionGroupSet;

import javax.swing.table.TableModel;

/**
 * Abstract only to require buildSelectNode; every other member is static and can be called without
 * an instance.
 */
public abstract class Builder {

  /**
   * Protected, so only subclasses can instantiate a builder.
   */
  protected Builder() {
    super();
  }

  public abstract Node buildSelectNode();

  /**
   * Returns a ValueNode typed NUMBER with no function, built through createValue(String).
   */
  public static Node createNode(String literal) {
    return createValue(literal);
  }

  public static AttributeNode createAttribute(IDatabaseAttributeMappingSource attDesc) {
    return new AttributeNode(attDesc, null);
  }

  public static AttributeNode createAttribute(IDatabaseAttributeMappingSource attDesc, String function) {
    return new AttributeNode(attDesc, function);
  }

  /**
   * Each attribute gets a null function, the same as the single-argument createAttribute.
   */
  public static AttributeNode[] createAttributes(IDatabaseAttributeMappingSource[] attDescs) {
    AttributeNode[] atts = new AttributeNode[attDescs.length];
    for (int i = 0; i < attDescs.length; i++) {
      atts[i] = new AttributeNode(attDescs[i], null);
    }
    return atts;
  }

  /**
   * functions is indexed in step with attDescs, so it must have at least as many entries, or
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public static AttributeNode[] createAttributes(IDatabaseAttributeMappingSource[] attDescs, String[] functions) {
    AttributeNode[] atts = new AttributeNode[attDescs.length];
    for (int i = 0; i < attDescs.length; i++) {
      atts[i] = new AttributeNode(attDescs[i], functions[i]);
    }
    return atts;
  }

  public static BracketNode createBracket(Node node) {
    return new BracketNode(node);
  }

  public static NotNode createNot(Node node) {
    return new NotNode(node);
  }

  public static AndNode createAnd(Node left, Node right) {
    return new AndNode(left, right);
  }

  /**
   * Folds left through reduceNodes, so [a, b, c] gives And(And(a, b), c); null entries are skipped
   * and a single non-null entry is returned unwrapped.
   */
  public static Node createAnd(Node[] nodes) {
    return reduceNodes(nodes, new NodeReducer() {
      public Node reduceNode(Node left, Node right) {
        return createAnd(left, right);
      }
    });
  }

  public static OrNode createOr(Node left, Node right) {
    return new OrNode(left, right);
  }

  public static Node createOr(Node[] nodes) {
    return reduceNodes(nodes, new NodeReducer() {
      public Node reduceNode(Node left, Node right) {
        return createOr(left, right);
      }
    });
  }

  /**
   * Null entries are skipped and the first non-null node becomes the accumulator. Each later node
   * is combined with it via the reducer, e.g. [null, a, b] yields reduce(a, b).
   */
  private static Node reduceNodes(Node[] nodes, NodeReducer reducer) {
    Node node = null;
    for (int i = 0; i < nodes.length; i++) {
      if (nodes[i] != null) {
        if (node == null) {
          node = nodes[i];
        }
        else {
          node = reducer.reduceNode(node, nodes[i]);
        }
      }
    }
    // An empty array, or one holding only nulls, leaves nothing to return and is rejected.
    if (node == null) {
      throw new IllegalArgumentException("Empty node array!");
    }
    return node;
  }

  public static JoinNode createJoin(KeyNode key, ValueNode values) {
    return new JoinNode(key, values);
  }

  public static JoinNode createJoin(KeyNode leftKey, KeyNode rightKey, String[] relation) {
    return new JoinNode(leftKey, rightKey, relation);
  }

  /**
   * Delegates with both outer flags false, so neither side is an outer join.
   */
  public static JoinNode createJoin(AttributeNode leftKey, AttributeNode rightKey, String relation) {
    return createJoin(leftKey, false, rightKey, false, relation);
  }

  public static JoinNode createJoin(AttributeNode leftKey, boolean leftOuter, AttributeNode rightKey, boolean rightOuter,
                                    String relation) {
    // Each attribute is wrapped in its own single-attribute key, and the single relation becomes a
    // one-element relation array.
    return new JoinNode(Builder.createKey(leftKey), leftOuter, Builder.createKey(rightKey), rightOuter,
                            new String[] {relation});
  }

  public static UnionNode createUnion(Node left, Node right) {
    return new UnionNode(left, right);
  }

  /**
   * A single non-null input is returned unchanged by reduceNodes, so it must already be a
   * SelectNode for this cast to succeed.
   */
  public static SelectNode createUnion(Node[] nodes) {
    return (SelectNode) reduceNodes(nodes, new NodeReducer() {
      public Node reduceNode(Node left, Node right) {
        return createUnion(left, right);
      }
    });
  }

  /**
   * Wraps the projection and group-by arrays in AttributeCollectionNode and passes the rest
   * through unchanged.
   */
  public static StatementNode createStatement(boolean count, boolean distinct, AbstractAttributeNode[] projection,
                                              AnsiTableNode from, Node[] operatorTree, AttributeNode[] groupBy,
                                              WhereNode having) {
    return createStatement(count, distinct, new AttributeCollectionNode(projection), from, operatorTree,
                           new AttributeCollectionNode(groupBy), having);
  }
  
  public static StatementNode createStatement(boolean count, boolean distinct, AttributeCollectionNode projection,
                                              AnsiTableNode from, Node[] operatorTree, AttributeCollectionNode groupBy,
                                              WhereNode having) {
    return createStatement(count, distinct, projection, from, new WhereNode(operatorTree), groupBy, having);
  }

  /**
   * Without count, a plain statement is built. With count, the full query becomes a bracketed
   * sub-select in the FROM position and the outer statement projects only a count over it.
   */
  public static StatementNode createStatement(boolean count, boolean distinct, AttributeCollectionNode projection,
                                              AnsiTableNode from, WhereNode operatorTree, AttributeCollectionNode groupBy,
                                              WhereNode having) {
    if (!count) {
      return new StatementNode(distinct, projection, from, operatorTree, groupBy, having);
    }
    // The outer projection consists of the CountNode alone.
    AttributeCollectionNode attributeCollectionNode  = new AttributeCollectionNode(new ExpressionNode[] {new CountNode()});
    // distinct, grouping and having are applied inside the sub-select, which is why the outer
    // statement passes false for distinct.
    Node subSelectNode = new SingleSelectNode(distinct, projection, from, operatorTree, groupBy, having);
    // The outer query gets empty WHERE, GROUP BY and HAVING parts because all filtering already
    // happens in the sub-select.
    WhereNode emptyWhere = new WhereNode(new Node[0]);
    WhereNode emptyHaving = new WhereNode(new Node[0]);
    AttributeCollectionNode emptyGroupBy = new AttributeCollectionNode(new ExpressionNode[0]);
    return new StatementNode(false, attributeCollectionNode, new BracketNode(subSelectNode), emptyWhere, emptyGroupBy, emptyHaving);
  }

  /**
   * No FROM node is given here; null is passed on as the table.
   */
  public static SingleSelectNode createSelect(KeyNode key, Node operatorTree) {
    return createSelect(key, null, operatorTree);
  }

  public static SingleSelectNode createSelect(KeyNode key, Node[] operatorTree) {
    return createSelect(key, null, operatorTree);
  }

  public static SingleSelectNode createSelect(KeyNode key, AnsiTableNode from, Node operatorTree) {
    return createSelect(key.getAttributes(), from, operatorTree);
  }

  public static SingleSelectNode createSelect(KeyNode key, AnsiTableNode from, Node[] operatorTree) {
    return createSelect(key.getAttributes(), from, operatorTree);
  }

  private static SingleSelectNode createSelect(AttributeNode[] attributes, AnsiTableNode from, Node operatorTree) {
    return createSelect(attributes, from, new Node[] {operatorTree});
  }

  /**
   * A select built this way always has an empty group-by and an empty having clause.
   */
  private static SingleSelectNode createSelect(AttributeNode[] attributes, AnsiTableNode from, Node[] operatorTree) {
    return createSelect(attributes, from, new WhereNode(operatorTree), new IDatabaseAttributeMappingSource[0],
                    new WhereNode(new Node[0]));
  }

  private static SingleSelectNode createSelect(AttributeNode[] attributes, AnsiTableNode from,
                                               WhereNode operatorTree, IDatabaseAttributeMappingSource[] groupBy,
                                               WhereNode having) {
    // distinct is fixed to false; the group-by mappings are converted by
    // AttributeCollectionNode.createNode.
    return new SingleSelectNode(false, new AttributeCollectionNode(attributes), from, operatorTree,
                                AttributeCollectionNode.createNode(groupBy), having);
  }

  /**
   * This method creates a join constraint of a key and a value. If the
   * value node consists of two columns the "BETWEEN" operator will be used otherwise the normal "=" join operator
   * is used.
   * 
   * @param key
   *          the key
   * @param value
   *          the value
   * @return the join constraint
   */
  public static Node createBetween(KeyNode key, ValueNode value) {
    // A value with one column per row becomes an equality join, handled the same way as
    // createJoin.
    if (value.getElementSize() == 1) {
      return createJoin(key, value);
    }
    // With several rows, the value is split in two and each part is handled recursively. The OR is
    // bracketed so it stays intact when ANDed with other conditions.
    if (value.getElementCount() > 1) {
      ValueNode[] rows = value.splitRows(0, 1);
      return createBracket(new OrNode(createBetween(key, rows[0]), createBetween(key, rows[1])));
    }
    // A single two-column row is split into lower and upper bound. If the two parts compare equal,
    // e.g. (5, 5), a plain join on 5 is produced; otherwise, e.g. (1, 10), the result is BETWEEN 1
    // AND 10.
    ValueNode[] values = value.splitColumns(0, 1);
    if (values[0].equals(values[1])) {
      return createJoin(key, values[0]);
    }
    return new BetweenNode(key, values[0], values[1]);
  }
  
  /**
   * Builds one condition per value row and ORs them in brackets. Zero rows leave the array empty,
   * so createOr throws IllegalArgumentException.
   */
  public static Node createPolygonJoin(KeyNode key, ValueNode value, String polygonRelation, String boundingBoxRelation) {
    Node[] nodes = new Node[value.getElementCount()];
    for (int i = 0; i < nodes.length; i++) {
      ValueNode row = value.extractRow(i);
      ValueNode polygonValue = row.extractColumn(0);
      // Only the key's first attribute is compared, against the row's first column, using
      // polygonRelation.
      Node node = new RelationNode(key.getAttribute(0), polygonValue, polygonRelation);
      // A second column adds a bounding-box test on the same attribute. That test is placed on the
      // left of the AND and bracketed with the polygon test.
      if (row.getElementSize() > 1) {
        ValueNode boudingBoxValue = row.extractColumn(1);
        Node boudningBoxNode = new RelationNode(key.getAttribute(0), boudingBoxValue, boundingBoxRelation);
        node = createBracket(createAnd(boudningBoxNode, node));
      }
      nodes[i] = node;
    }
    return createBracket(createOr(nodes));
  }

  /**
   * Splits the bound key into two single keys that serve as the lower and upper bound of the
   * BETWEEN.
   */
  protected static Node createBetween(KeyNode key, KeyNode keys) {
    KeyNode[] singleKeys = keys.split();
    return new BetweenNode(key, singleKeys[0], singleKeys[1]);
  }

  /**
   * Operator codes accepted by createTwoAttributesIntervalJoin; any other int makes it throw
   * IllegalArgumentException.
   */
  public static final int INTERVAL_INTERSECTS = 0;
  public static final int INTERVAL_CONTAINS = 1;
  public static final int INTERVAL_INSIDE = 2;

  /**
   * Several rows are split and ORed recursively, as in createBetween. A single row requires a
   * two-part key (lower and upper attribute) and two value columns (lower and upper bound).
   */
  public static Node createTwoAttributesIntervalJoin(KeyNode key, int operator, ValueNode value) {
    if (value.getElementCount() > 1) {
      ValueNode[] rows = value.splitRows(0, 1);
      return createBracket(new OrNode(createTwoAttributesIntervalJoin(key, operator, rows[0]),
                                          createTwoAttributesIntervalJoin(key, operator, rows[1])));
    }
    KeyNode[] keys = key.split();
    ValueNode[] values = value.splitColumns(0, 1);
    KeyNode lowerKey = keys[0];
    KeyNode upperKey = keys[1];
    ValueNode lowerValue = values[0];
    ValueNode upperValue = values[1];
    Node leftCondition;
    Node rightCondition;
    switch (operator) {
      // Requires the stored range to lie within the given one. A null stored bound fails the
      // comparison here, because this case adds no IS NULL alternative.
      case INTERVAL_CONTAINS:
        leftCondition = new GreaterEqualNode(lowerKey, lowerValue);
        rightCondition = new LessEqualNode(upperKey, upperValue);
        return createAnd(leftCondition, rightCondition);
      // Requires the stored range to cover the given one, with a NULL stored bound counting as
      // open. For example, stored [3, 8] against value [5, 10] fails because 8 >= 10 is false.
      case INTERVAL_INSIDE:
        leftCondition = createOr(new LessEqualNode(lowerKey, lowerValue),
                                 new IsNode(lowerKey, Builder.createValue("NULL")));
        rightCondition = createOr(new GreaterEqualNode(upperKey, upperValue),
                                  new IsNode(upperKey, Builder.createValue("NULL")));
        return createAnd(createBracket(leftCondition), createBracket(rightCondition));
      // The usual overlap test, lowerKey <= upperValue and upperKey >= lowerValue, again with NULL
      // bounds treated as open. Stored [3, 8] against [5, 10] passes, since 3 <= 10 and 8 >= 5.
      case INTERVAL_INTERSECTS:
        leftCondition = createOr(new LessEqualNode(lowerKey, upperValue),
                                 new IsNode(lowerKey, Builder.createValue("NULL")));
        rightCondition = createOr(new GreaterEqualNode(upperKey, lowerValue),
                                  new IsNode(upperKey, Builder.createValue("NULL")));
        return createAnd(createBracket(leftCondition), createBracket(rightCondition));
      default:
        throw new IllegalArgumentException("Bad Interval Operator");
    }
  }

  /**
   * One interval condition is built per row and all are ORed. No rows makes createOr throw
   * IllegalArgumentException.
   */
  protected static Node createValueInterval(KeyNode key, ValueNode value) {
    Node[] rowNodes = new Node[value.getElementCount()];
    for (int rowIndex = 0; rowIndex < value.getElementCount(); ++rowIndex) {
      rowNodes[rowIndex] = createSingleRowValueIntervalNode(key, value, rowIndex);
    }
    return createOr(rowNodes);
  }

  private static Node createSingleRowValueIntervalNode(KeyNode key, ValueNode value, int rowIndex) {
    // Each row must supply four cells, from columns 0 to 3. The factory turns them into a one- or
    // two-sided interval.
    Object[] values = new Object[]{value.getElementAt(rowIndex, 0), value.getElementAt(rowIndex, 1), value.getElementAt(rowIndex, 2), value.getElementAt(rowIndex, 3)};
    IValueInterval interval = new ValueIntervalTableRepresentationFactory().createValueInterval(values);
    // Column 0's type and function are applied to every bound of the interval.
    return ValueIntervalNodeCreator.createIntervalNode(key, interval, value.getType(0), value.getFunction(0));
  }

  /**
   * For each row, the key is split in two. The first part is joined to the row's values, and the
   * second part is restricted by that row's interval when one is present. intervals must have an
   * entry for every row, and the rows are ORed together.
   */
  protected static Node createJoinWithIntervalValue(KeyNode key, ValueNode valueNode, IValueInterval[] intervals, ConditionValueType intervalType, String intervalFunction) {
    Node[] rowNodes = new Node[valueNode.getElementCount()];
    for (int rowIndex = 0; rowIndex < valueNode.getElementCount(); ++rowIndex) {
      KeyNode[] keyNodes = key.split();
      Node joinNode = createJoin(keyNodes[0], valueNode.extractRow(rowIndex));
      if (intervals[rowIndex] == null) {
        rowNodes[rowIndex] = joinNode;
      } else {
        Node intervalNode = ValueIntervalNodeCreator.createIntervalNode(keyNodes[1], intervals[rowIndex], intervalType, intervalFunction);
        // The join and interval test are ANDed and bracketed so that each row stays a
        // self-contained alternative inside the OR.
        rowNodes[rowIndex] = createBracket(createAnd(joinNode, intervalNode));
      }
    }
    return createOr(rowNodes);
  }

  /**
   * Applies the relation to the whole key and one value row at a time. Each row is bracketed, and
   * the OR of all rows is bracketed again.
   */
  protected static Node createDistanceJoin(KeyNode key, ValueNode value, String relation) {
    Node[] rowNodes = new Node[value.getElementCount()];
    for (int rowIndex = 0; rowIndex < value.getElementCount(); rowIndex++) {
      rowNodes[rowIndex] = createBracket(new RelationNode(key, value.extractRow(rowIndex), relation));
    }
    return createBracket(createOr(rowNodes));
  }

  /**
   * Several rows are ORed recursively; unlike createBetween, this OR is not bracketed. One row is
   * split into two column groups, each becomes a createBetween on the matching key part, and the
   * two are ANDed inside brackets.
   */
  public static Node createRectangle(KeyNode key, ValueNode value) {
    if (value.getElementCount() > 1) {
      ValueNode[] rows = value.splitRows(0, 1);
      return new OrNode(createRectangle(key, rows[0]), createRectangle(key, rows[1]));
    }
    KeyNode[] keys = key.split();
    ValueNode[] values = value.splitColumns(0, 2);
    return new BracketNode(new AndNode(createBetween(keys[0], values[0]), createBetween(keys[1], values[1])));
  }

  /**
   * Tests if the given String represents a valid qualifier operator.
   * 
   * @param op
   *          string to be tested
   * @return boolean value whether the operator is valid or not
   */
  public static boolean isValidOperator(String op) {
    // Matching is exact and case-sensitive: "LIKE" passes but "like" does not, and the null tests
    // pass only in lower case. BETWEEN is not in this list, and a null op throws
    // NullPointerException.
    if (0 == op.compareTo("=")) {
      return true;
    }
    if (0 == op.compareTo(">=")) {
      return true;
    }
    if (0 == op.compareTo(">")) {
      return true;
    }
    if (0 == op.compareTo("<=")) {
      return true;
    }
    if (0 == op.compareTo("<")) {
      return true;
    }
    if (0 == op.compareTo("LIKE")) {
      return true;
    }
    if (0 == op.compareTo("<>")) {
      return true;
    }
    if (0 == op.compareTo("is null")) {
      return true;
    }
    if (0 == op.compareTo("is not null")) {
      return true;
    }
    return false;
  }

  /**
   * Several rows are split and ORed recursively. Within a row, the first operator/value pair
   * starts at column 0, and further pairs start at columns 3, 6, … while below the row width; all
   * pairs are ANDed. For example, a width of 6 yields two conditions and a width of 3 yields one.
   */
  public static Node createOperator(KeyNode key, ValueNode value) {
    if (value.getElementCount() > 1) {
      ValueNode[] rows = value.splitRows(0, 1);
      return new OrNode(createOperator(key, rows[0]), createOperator(key, rows[1]));
    }
    int size = value.getElementSize();
    ValueNode[] values = value.splitColumns(0, 1);
    Node node = createOperator(key, values[0], values[1]);
    for (int i = 3; i < size; i += 3) {
      values = value.splitColumns(i, 3);
      values = values[0].splitColumns(0, 1);
      node = createAnd(node, createOperator(key, values[0], values[1]));
    }
    return createBracket(node);
  }

  /**
   * Pairs operators with rows: the first row uses operators[0] and the remaining rows recurse with
   * the array shifted by one. There must be at least as many operators as rows.
   */
  private static Node createOperator(KeyNode key, String[] operators, ValueNode value) {
    if (value.getElementCount() > 1) {
      ValueNode[] rows = value.splitRows(0, 1);
      String[] remainingOperators = new String[operators.length -1];
      System.arraycopy(operators, 1, remainingOperators, 0, remainingOperators.length);
      return new OrNode(createOperator(key, operators[0], rows[0]),
                        createOperator(key, remainingOperators, rows[1]));
    }
    return createOperator(key, operators[0], value);
  }

  public static Node createOperator(KeyNode key, ValueNode operator, ValueNode value) {
    // The operator is read from cell (0, 0), then trimmed and upper-cased before dispatch; a null
    // cell throws NullPointerException.
    String op = operator.getElementAt(0, 0).toString().trim().toUpperCase();
    return createOperator(key, op, value);
  }

  public static Node createOperator(KeyNode key, String op, ValueNode value) {
    return createOperator(key, false, op, value);
  }

  public static Node createOperator(KeyNode key, boolean outer, String op, ValueNode value) {
    // Upper-casing lets "like" or "is null" match here, unlike isValidOperator.
    op = op.toUpperCase();
    // Comparisons use only the first column. BETWEEN takes columns 0 and 1 as its bounds, while
    // the IS NULL and IS NOT NULL forms ignore both the value and the outer flag.
    ValueNode[] values = value.splitColumns();
    if (0 == op.compareTo("=")) {
      return new EqualsNode(key, false, values[0], outer);
    }
    if (0 == op.compareTo(">=")) {
      return new GreaterEqualNode(key, false, values[0], outer);
    }
    if (0 == op.compareTo(">")) {
      return new GreaterThanNode(key, false, values[0], outer);
    }
    if (0 == op.compareTo("<=")) {
      return new LessEqualNode(key, false, values[0], outer);
    }
    if (0 == op.compareTo("<")) {
      return new LessThanNode(key, false, values[0], outer);
    }
    if (0 == op.compareTo("LIKE")) {
      return new LikeNode(key, false, values[0], outer);
    }
    if (0 == op.compareTo("<>")) {
      return new NotEqualsNode(key, false, values[0], outer);
    }
    if (0 == op.compareTo("IS NULL")) {
      return new IsNode(key, Builder.createValue("NULL"));
    }
    if (0 == op.compareTo("IS NOT NULL")) {
      return new IsNode(key, Builder.createValue("NOT NULL"));
    }
    if (0 == op.compareTo("BETWEEN")) {
      return new BetweenNode(key, false, values[0], values[1], outer);
    }
    // Any operator not matched above is rejected, with the upper-cased operator included in the
    // message.
    throw new IllegalArgumentException("unknown operator: "+ op);
  }

  public static LikeNode createLike(KeyNode key, String value) {
    return new LikeNode(key, Builder.createValue(value));
  }

  public static EqualsNode createEquals(KeyNode key, ValueNode value) {
    return new EqualsNode(key, value);
  }

  public static EqualsNode createEquals(KeyNode key, String value) {
    return new EqualsNode(key, Builder.createValue(value));
  }

  public static NotEqualsNode createNotEquals(KeyNode key, ValueNode value) {
    return new NotEqualsNode(key, value);
  }

  public static LessThanNode createLessThan(KeyNode key, ValueNode value) {
    return new LessThanNode(key, value);
  }

  public static GreaterThanNode createGreaterThan(KeyNode key, ValueNode value) {
    return new GreaterThanNode(key, value);
  }

  public static GreaterEqualNode createGreaterThanOrEquals(KeyNode key, ValueNode value) {
    return new GreaterEqualNode(key, value);
  }

  public static LessEqualNode createLessThanOrEquals(KeyNode key, ValueNode value) {
    return new LessEqualNode(key, value);
  }

  public static BetweenNode createBetween(KeyNode key, String value1, String value2) {
    return new BetweenNode(key, Builder.createValue(value1), Builder.createValue(value2));
  }

  /**
   * Builds a linked chain by iterating from the last element to the first, so entry 0 becomes the
   * head and each node points to the next. A null specification, or a count of 0, returns null.
   */
  public static Constraint createConstraint(ConstraintSpecification v) {
    if (v == null) {
      return null;
    }
    Constraint prev = null;
    int count = v.getConstraintElementCount();
    for (int i = count - 1; i >= 0; i--) {
      prev = new Constraint(createKey(v.getLeftAttributes(i), v.getLeftFunctions(i)),
                            createKey(v.getRightAttributes(i), v.getRightFunctions(i)),
                            v.getRelations(i), prev);
    }
    return prev;
  }

  public static KeyNode createKey(AttributeNode key) {
    return new KeyNode(key);
  }

  public static KeyNode createKey(AttributeNode[] keys) {
    return new KeyNode(keys);
  }

  public static KeyNode createKey(IDatabaseAttributeMappingSource[] keys) {
    return createKey(createAttributes(keys));
  }

  public static KeyNode createKey(IDatabaseAttributeMappingSource[] keys, String[] functions) {
    return createKey(createAttributes(keys, functions));
  }

  public static Node createIn(KeyNode keyNode, SelectNode selectNode) {
    return new InSubSelectNode(keyNode, selectNode);
  }

  public static Node createNotIn(KeyNode keyNode, SelectNode selectNode) {
    return new NotInSubSelectNode(keyNode, selectNode);
  }

  public static ValueNode createValue(TableModel tableModel, ConditionValueType[] types, String[] functions) {
    return new ValueNode(tableModel, types, functions);
  }

  public static ValueNode createValue(Object value, ConditionValueType type, String function) {
    return new ValueNode(value, type, function);
  }

  public static ValueNode createValue(String value) {
    return createValue(value, ConditionValueType.NUMBER, null);
  }

  /**
   * Each createCollecting* variant differs only in the callback it passes to the general
   * createCollectingJoin. The callback builds the final condition on whichever key the constraint
   * chain resolves to.
   */
  public static Node createCollectingJoin(JoinList joinList, KeyNode key, Constraint constraints, final ValueNode value) {
    return createCollectingJoin(joinList, key, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createJoin(key, value);
      }});
  }

  public static Node createCollectingOperator(JoinList joinList, KeyNode key, Constraint constraints, final ValueNode value) {
    return createCollectingJoin(joinList, key, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createOperator(key, value);
      }});
  }

  public static Node createCollectingOperator(JoinList joinList, KeyNode key, final String op, Constraint constraints, final ValueNode value) {
    return createCollectingJoin(joinList, key, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createOperator(key, op, value);
      }});
  }

  public static Node createCollectingBetween(JoinList joinList, KeyNode key, Constraint constraints, final ValueNode value) {
    return createCollectingJoin(joinList, key, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createBetween(key, value);
      }});
  }

  public static Node createCollectingTwoAttributesIntervalJoin(JoinList joinList, KeyNode keyNode, int intervalOperator, Constraint constraints, final ValueNode valueNode) {
    return createCollectingJoin(joinList, keyNode, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createTwoAttributesIntervalJoin(key, intervalOperator, valueNode);
      }});
  }

  public static Node createCollectingDistanceJoin(JoinList joinList, KeyNode keyNode, Constraint constraints, final ValueNode value, final String relation) {
    return createCollectingJoin(joinList, keyNode, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createDistanceJoin(key, value, relation);
      }});
  }

  public static Node createCollectingPolygonJoin(JoinList joinList, KeyNode key, Constraint constraints, final ValueNode value, final String polygonRelation, final String boundingBoxRelation) {
    return createCollectingJoin(joinList, key, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createPolygonJoin(key, value, polygonRelation, boundingBoxRelation);
      }});
  }

  public static Node createCollectingValueIntervalJoin(JoinList joinList, KeyNode key, Constraint constraints, final ValueNode value) {
    return createCollectingJoin(joinList, key, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createValueInterval(key, value);
      }});
  }

  public static Node createCollectingOperator(JoinList joinList, KeyNode key, final String[] operators, Constraint constraints, final ValueNode value) {
    return createCollectingJoin(joinList, key, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createOperator(key, operators, value);
      }});
  }

  public static Node createCollectingJoinWithIntervalValue(JoinList joinList, KeyNode keyNode, Constraint constraints, final ValueNode valueNode, final IValueInterval[] intervals, final ConditionValueType intervalType, final String intervalFunction) {
    return createCollectingJoin(joinList, keyNode, constraints, new IKeyNodeProcessor() {
      public Node createJoin(KeyNode key) {
        return Builder.createJoinWithIntervalValue(key, valueNode, intervals, intervalType, intervalFunction);
      }});
  }

  /**
   * With constraints, joins are collected from the starting key up to the last constraint's left
   * key, and the condition is then built on the last constraint's right key. Example: key K with
   * chain C1 then C2 records K–C1.left and C1.right–C2.left, then builds on C2.right. Without
   * constraints, the condition is built on key directly.
   */
  public static Node createCollectingJoin(JoinList joinList, KeyNode key, Constraint constraint, IKeyNodeProcessor joinCreator) {
    if (constraint != null) {
      Constraint allButLastConstraint = constraint.createAllButLastConstraint();
      Constraint lastConstraint = constraint.getLastConstraint();
      collectJoins(joinList, key, allButLastConstraint, lastConstraint.getLeftKey(), lastConstraint
          .getRelations());
      key = lastConstraint.getRightKey();
    }
    return joinCreator.createJoin(key);
  }

  /**
   * Each hop joins the current left key to the next constraint's left key using that constraint's
   * relations, then continues from that constraint's right key. The final call joins to rightKey
   * using the given relations, so a null constraint records exactly one join.
   */
  public static void collectJoins(JoinList joinList, KeyNode leftKey, Constraint constraint, KeyNode rightKey, String[] relations) {
    while (constraint != null) {
      collectJoin(joinList, leftKey, constraint.getLeftKey(), constraint.getRelations());
      leftKey = constraint.getRightKey();
      constraint = constraint.getNextConstraint();
    }
    collectJoin(joinList, leftKey, rightKey, relations);
  }

  private static void collectJoin(JoinList joinList, KeyNode leftKey, KeyNode rightKey, String[] relations) {
    // Attributes are paired by position. rightKey and relations must have at least as many entries
    // as leftKey has attributes. Each join is added as non-outer, with a fresh ProjectionGroupSet.
    for (int i = 0; i < leftKey.getAttributeCount(); i++) {
      AttributeNode leftAttribute = leftKey.getAttribute(i);
      AttributeNode rightAttribute = rightKey.getAttribute(i);
      joinList.addJoin(new Join(leftAttribute.getAttribute(), leftAttribute.getFunction(), false,
                                rightAttribute.getAttribute(), rightAttribute.getFunction(), false,
                                relations[i], new ProjectionGroupSet()));
    }
  }

  /**
   * Splits rightKey into lower and upper bound keys and records two joins with the same relation
   * template: lower against leftKey, then leftKey against upper. relations has a single entry, so
   * leftKey may have only one attribute.
   */
  public static void collectBetweenJoins(JoinList joinList, KeyNode leftKey, KeyNode rightKey) {
    KeyNode[] singleKeys = rightKey.split();
    String[] relations = new String[] {"?1 <= ?2"};
    collectJoin(joinList, singleKeys[0], leftKey, relations);
    collectJoin(joinList, leftKey, singleKeys[1], relations);
  }

  /**
   * Binary combiner used by reduceNodes to fold an array into a single AND, OR or UNION tree.
   */
  private interface NodeReducer {

    public Node reduceNode(Node left, Node right);
  }

  /**
   * Callback that builds the final condition once createCollectingJoin has resolved the key to
   * use.
   */
  private interface IKeyNodeProcessor {
    public Node createJoin(KeyNode key);
  }

  /**
   * Visitor that converts an interval into comparison nodes on one key, all sharing one value type
   * and function. createIntervalNode creates a fresh instance, lets the interval dispatch to it,
   * and reads back resultNode. resultNode stays null unless a visit method assigns it.
   */
  private static final class ValueIntervalNodeCreator implements IValueIntervalVisitor {

    private final KeyNode key;
    private Node resultNode;
    private final ConditionValueType type;
    private final String function;

    public static Node createIntervalNode(KeyNode key, IValueInterval interval, ConditionValueType type, String function) {
      ValueIntervalNodeCreator visitor = new ValueIntervalNodeCreator(key, type, function);
      interval.accept(visitor);
      return visitor.getNode();
    }
    
    private ValueIntervalNodeCreator(KeyNode key, ConditionValueType type, String function) {
      this.key = key;
      this.type = type;
      this.function = function;
    }

    public Node getNode() {
      return resultNode;
    }

    /**
     * Each side is converted recursively by its own visitor and the results are ANDed without
     * brackets. For example, sides "greater than 1" and "less or equal 5" give key > 1 AND key <=
     * 5.
     */
    public void visit(TwoSidedValueInterval interval) {
      final SingleSidedValueInterval leftInterval = interval.getLeftInterval();
      final SingleSidedValueInterval rightInterval = interval.getRightInterval();
      Node leftNode = createIntervalNode(key, leftInterval, type, function);
      Node rightNode = createIntervalNode(key, rightInterval, type, function);
      this.resultNode = Builder.createAnd(leftNode, rightNode);
    }

    public void visit(final SingleSidedValueInterval interval) {
      // The bound value is wrapped with the visitor's type and function. The operator visitor then
      // maps each of the six operators to the matching comparison node.
      final ValueNode value = Builder.createValue(interval.getValue(), type, function);
      interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
        public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
          resultNode = Builder.createEquals(key, value);
        }

        public void visitLessThan(SingleSidedValueIntervalOperator operator) {
          resultNode = Builder.createLessThan(key, value);
        }

        public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
          resultNode = Builder.createGreaterThan(key, value);
        }

        public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
          resultNode = Builder.createLessThanOrEquals(key, value);
        }

        public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
          resultNode = Builder.createGreaterThanOrEquals(key, value);
        }

        public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
          resultNode = Builder.createNotEquals(key, value);
        }
      });
    }
  }

}
