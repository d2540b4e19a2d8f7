/*
 * Rewrites a query description whose operands are combined by set operations into a form without
 * INTERSECT, then renders it as SQL that uses UNION and MINUS. visitDBQueryDescription drives the
 * work: the operands become a left-deep operator tree, expand distributes an intersection over a
 * union on its left, reduce merges each intersection of two single queries into one query by
 * pooling their selections, and emit flattens the tree back into alternating queries and
 * operators. Each operand is rebuilt by makeQueryNode with deep-copied selections whose tables get
 * fresh "gen" aliases from a static counter shared by all instances. Outer joins are recorded as
 * flags on tables by the join thunks rather than written inline.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBJoin;
import de.gallanix.lib.server.db.description.DBLeftOuterJoin;
import de.gallanix.lib.server.db.description.DBProjection;
import de.gallanix.lib.server.db.description.DBProjectionColumn;
import de.gallanix.lib.server.db.description.DBProjectionConstant;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBRightOuterJoin;
import de.gallanix.lib.server.db.description.DBSelection;
import de.gallanix.lib.server.db.description.DBTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

/**
 * AbstractIntersectNonSupportedStmtGen defines tranformations for a statement generator for
 * database systems that do not support complex queries connected
 * by standard operations like UNION, INTERSECT, or EXCEPT.
 * By using the transformations that are defined in this class it
 * is possible to translate an operation tree into a linear sequence of
 * querys that are linked by SQL UNION operations. <br>
 * Only intersections which have atomic queries
 * as operands will be translated.
 * Other execptions will be thrown when creating a DBQueryDescription
 * or any subclasses. In any case here is no need to check this condition. <br>
 * In order to provide consistent transformations all subclasses need to generate
 * aliases for all selected databases.
 * @see AbstractDBCompatibilityStatementGenerator
 * @see Oracle8StatementGenerator
 * @see OracleNativeStatementGenerator
 */
public abstract class AbstractIntersectNonSupportedStmtGen extends AbstractStatementGenerator {

  // Members
  private static int counter = 0;

  protected AbstractIntersectNonSupportedStmtGen() {}
  /**
   * @param description
   */
  public AbstractIntersectNonSupportedStmtGen(FeatureDescription description) {
    super(description);
  }

  public final StatementPart visitDBQueryDescription(DBQueryDescription dBQueryDescription) {
      // The rewrite runs first, so every clause below is built from the intersect-free description
      // rather than from the caller's.
      DBQueryDescription intersectFreeQueryDescription = makeIntersectFreeQueryDescription(dBQueryDescription);

    DBQueryDescription processedOuterJoinQueryDescription = processOuterJoins(intersectFreeQueryDescription);
    // The clause order matters: SELECT, FROM, WHERE, GROUP BY, then UNION/MINUS parts, then
    // ORDER BY, so the order clause comes after all set operations.
    StatementPart sp = makeSelectClause(processedOuterJoinQueryDescription).appendStatementPart(
        makeFromClause(processedOuterJoinQueryDescription)).appendStatementPart(makeWhereClause(processedOuterJoinQueryDescription)).appendStatementPart(makeGroupByClause(processedOuterJoinQueryDescription))
                                                   .appendStatementPart(makeSetClause(processedOuterJoinQueryDescription))
                                                   .appendStatementPart(makeOrderClause(processedOuterJoinQueryDescription));
    // Parentheses are decided from the caller's description, because the rewrite may return a new
    // object built by makeQueryNode.
    if (dBQueryDescription.isParenthesized())
      return new StatementPart("(").appendStatementPart(sp).appendStatementPart(new StatementPart(")"));
    else
      return sp;
  }

  /**
   * Returns its argument unchanged, so outer joins are expressed only through the table flags set
   * by the join thunks.
   */
  private DBQueryDescription processOuterJoins(DBQueryDescription dBQueryDescription) {
    return dBQueryDescription;
  }

  public StatementPart visitDBJoin(DBJoin dBJoin) {
    // A join without a first column is handed to makeJoin with no-op thunks; otherwise it renders
    // as "column1 = column2", appended onto the first column's part.
    if (dBJoin.getDBColumn1() == null)
      return makeJoin(dBJoin, emptyStatementPartThunk, emptyStatementPartThunk);
    else {
      StatementPart sp = dBJoin.getDBColumn1().acceptStatementVisitor(this);
      sp.appendStatementPart(new StatementPart(" = "));
      sp.appendStatementPart(dBJoin.getDBColumn2().acceptStatementVisitor(this));
      return sp;
    }
  }

  public StatementPart visitDBLeftOuterJoin(DBLeftOuterJoin dBLeftOuterJoin) {
    // The left thunk flags the table and adds no text, so only that flag records the left outer
    // join.
    return makeJoin(dBLeftOuterJoin, leftOuterJoinStatementPartThunk, emptyStatementPartThunk);
  }

  public StatementPart visitDBRightOuterJoin(DBRightOuterJoin dBRightOuterJoin) {
    return makeJoin(dBRightOuterJoin, emptyStatementPartThunk, rightOuterJoinStatementPartThunk);
  }

  /**
   * Each added operand is prefixed by its operator; for operands B and C with UNION then EXCEPT
   * the result reads UNION B then MINUS C, MINUS being the spelling used here for EXCEPT.
   */
  private StatementPart makeSetClause(DBQueryDescription dbDesc) {
    StatementPart sp = StatementPart.createEmpty();
    DBQueryDescription[] addedDBDescs = dbDesc.getAddedDBDescs();
    Integer[] addedOperations = dbDesc.getAddedOperations();
    for (int i = 0; i < addedDBDescs.length; i++) {
      Integer op = addedOperations[i];
      String opString = null;
      // Only union and except are mapped; any other code leaves opString null.
      switch (op.intValue()) {
        case DBQueryDescription.UNION :
          opString = "\nUNION\n";
          break;
        case DBQueryDescription.EXCEPT :
          opString = "\nMINUS\n";
          break;
      }
      DBQueryDescription addedDBDesc = addedDBDescs[i];
      sp.appendStatementPart(new StatementPart(opString)).appendStatementPart(addedDBDesc.acceptStatementVisitor(this));
    }
    return sp;
  }

  /**
   * Casts its argument to DBColumn, so it may only be called with columns; it changes the column's
   * table in place and returns an empty part.
   */
  private static StatementPartThunk leftOuterJoinStatementPartThunk = (new StatementPartThunk() {
    public StatementPart call(StatementNode arg) {
      DBColumn column = (DBColumn) arg;
      DBTable table = column.getTable();
      table.setLeftOuterJoinTable(true);
      return StatementPart.createEmpty();
    }
  });

  private static StatementPartThunk rightOuterJoinStatementPartThunk = (new StatementPartThunk() {
    public StatementPart call(StatementNode arg) {
      DBColumn column = (DBColumn) arg;
      DBTable table = column.getTable();
      table.setRightOuterJoinTable(true);
      return StatementPart.createEmpty();
    }
  });

  /**
   * Tree of set operations; makeIntersectFreeQueryDescription calls expand, then reduce, then
   * emit, and each step relies on the shape left by the one before.
   */
  interface Node {
    public Node expand();

    public Node reduce();

    public void emit(Vector<Serializable> v);
  }

  /**
   * Leaf holding one operand; expand and reduce return the same node, and emit adds its
   * description.
   */
  static final class QueryNode implements Node {
    private final DBQueryDescription dBQueryDescription;

    QueryNode(DBQueryDescription dBQueryDescription) {
      this.dBQueryDescription = dBQueryDescription;
    }

    public Node expand() {
      return this;
    }

    public Node reduce() {
      return this;
    }

    public void emit(Vector<Serializable> v) {
      v.addElement(dBQueryDescription);
    }

    DBQueryDescription getDBQueryDescription() {
      return dBQueryDescription;
    }
  }

  abstract static class OperatorNode implements Node {
    protected Node left, right;

    OperatorNode(Node left, Node right) {
      this.left = left;
      this.right = right;
    }

    /**
     * In-order output, so a tree yields the alternating sequence query, operator, query, operator,
     * query that makeQueryDescriptionFromTree reads back.
     */
    public final void emit(Vector<Serializable> v) {
      left.emit(v);
      v.addElement(getOp());
      right.emit(v);
    }

    abstract Integer getOp();
  }

  static final class IntersectionNode extends OperatorNode {
    private static Integer op = new Integer(DBQueryDescription.INTERSECT);

    IntersectionNode(Node left, Node right) {
      super(left, right);
    }

    /**
     * Distributes over a union on the left: with l = Union(A, B) and r = C the result is
     * Union(Intersection(A, C), Intersection(B, C)); the pattern is only rewritten when the right
     * side is a single query.
     */
    public Node expand() {
      Node l = left.expand(), r = right.expand();
      if ((l instanceof UnionNode) && (r instanceof QueryNode)) {
        UnionNode u = (UnionNode) l;
        return new UnionNode(new IntersectionNode(u.left, r), new IntersectionNode(u.right, r));
      }
      else {
        return new IntersectionNode(l, r);
      }
    }

    public Node reduce() {
      Node l = left.reduce();
      Node r = right.reduce();
      // Both reduced children are cast to QueryNode, so this only succeeds when each operand is a
      // single query; the two queries become one whose selections are the union of both sets of
      // conditions.
      return new QueryNode(makeIntersection(((QueryNode) l).getDBQueryDescription(), ((QueryNode) r).getDBQueryDescription()));
    }

    final Integer getOp() {
      return op;
    }
  }

  // Frage: Kann man SQL-Union auch mit UNION, EXCEPT und INTERSECT mischen, z.B.
  // A INTERSECT B - C, oder muss alles Klammern enthalten wie etwa (A INTERSECT B) - C?
  static final class UnionNode extends OperatorNode {
    private static Integer op = new Integer(DBQueryDescription.UNION);

    UnionNode(Node left, Node right) {
      super(left, right);
    }

    /**
     * Union and difference nodes only pass expansion and reduction on to their children.
     */
    public Node expand() {
      return new UnionNode(left.expand(), right.expand());
    }

    public Node reduce() {
      return new UnionNode(left.reduce(), right.reduce());
    }

    final Integer getOp() {
      return op;
    }
  }

  static final class DifferenceNode extends OperatorNode {
    private static Integer op = new Integer(DBQueryDescription.EXCEPT);

    DifferenceNode(Node left, Node right) {
      super(left, right);
    }

    public Node expand() {
      return new DifferenceNode(left.expand(), right.expand());
    }

    public Node reduce() {
      return new DifferenceNode(left.reduce(), right.reduce());
    }

    final Integer getOp() {
      return op;
    }
  }

  /**
   * Example: base A with added B and C under UNION then INTERSECT gives Intersection(Union(A, B),
   * C), expands to Union(A∩C, B∩C), reduces to two merged queries and comes back as A' with B'
   * added as a union.
   */
  protected static DBQueryDescription makeIntersectFreeQueryDescription(DBQueryDescription dBQueryDescription) {
    DBQueryDescription[] addedDBDescs = dBQueryDescription.getAddedDBDescs();
    int addedDBDescCount = addedDBDescs.length;
    if (addedDBDescCount > 0) {
      Node o = makeTreeFromQueryDescription(dBQueryDescription);
      o = o.expand();
      o = o.reduce();
      DBQueryDescription q = makeQueryDescriptionFromTree(o);
      // The rebuilt description comes from makeQueryNode, which copies only projection, grouping
      // and selections, so the order clause is carried over here.
      q.setOrderClause(dBQueryDescription.getOrderClause());
      return q;
    }
    else {
      return dBQueryDescription;
    }
  }

  /**
   * Builds a left-deep tree: the base and the first added description meet under the first
   * operator, and each later operator wraps the tree so far; at least one added description is
   * required.
   */
  private static Node makeTreeFromQueryDescription(DBQueryDescription dBQueryDescription) {
    DBQueryDescription[] addedDBDescs = dBQueryDescription.getAddedDBDescs();
    Integer[] addedOperations = dBQueryDescription.getAddedOperations();
    int addedDBDescCount = addedDBDescs.length;
    Node o = makeOperatorNode(addedOperations[0].intValue(), makeQueryNode(dBQueryDescription), makeQueryNode(addedDBDescs[0]));

    for (int i = 1; i < addedDBDescCount; i++) {

      o = makeOperatorNode(addedOperations[i].intValue(), o, makeQueryNode(addedDBDescs[i]));

    }
    return o;
  }

  /**
   * The first emitted element is the base query; after it the vector is consumed in operator/query
   * pairs, each attached to the base.
   */
  private static DBQueryDescription makeQueryDescriptionFromTree(Node o) {
    Vector<Serializable> v = new Vector<Serializable>();
    o.emit(v);
    DBQueryDescription q = (DBQueryDescription) v.elementAt(0);
    v.removeElementAt(0);
    while (v.size() > 0) {
      Integer op = (Integer) v.elementAt(0);
      v.removeElementAt(0);
      DBQueryDescription qd = (DBQueryDescription) v.elementAt(0);
      v.removeElementAt(0);
      // Intersections were merged away by reduce, so only union and except are expected here; any
      // other code is skipped silently.
      switch (op.intValue()) {
        case DBQueryDescription.UNION:
          q.addUnion(qd);
          break;
        case DBQueryDescription.EXCEPT:
          q.addExcept(qd);
          break;
      }
    }
    return q;
  }

  /**
   * Deep copy by serializing to a byte array and reading it back; if writing or reading fails, the
   * stack trace is printed and null is returned.
   */
  private static Object copy(Object object) {
    Object o = null;
    try {
      // Write the object out to a byte array
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(object);
      oos.close();
      // Make an input stream from the byte array and read a copy of the object back in.
      byte[] ba = bos.toByteArray();
      ByteArrayInputStream bis = new ByteArrayInputStream(ba);
      ObjectInputStream ois = new ObjectInputStream(bis);
      o = ois.readObject();
      ois.close();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    return o;
  }

  /**
   * Rebuilds one operand as a new description with the same projection columns and grouping but
   * deep-copied selections, so aliasing below leaves the caller's selections untouched.
   */
  private static Node makeQueryNode(DBQueryDescription dBQueryDescription) {
    DBQueryDescription newDBQueryDescription = new DBQueryDescription();
    Dictionary<String,DBProjectionColumn> projectionColumnForTableName = new Hashtable<String,DBProjectionColumn>();
    DBProjection projection = new DBProjection();
    DBProjectionColumn[] projectionColumns = dBQueryDescription.getProjectionColumns();
    int projectionColumnCount = projectionColumns.length;
    for (int i = 0; i < projectionColumnCount; i++) {
      final DBProjectionColumn projectionColumn = projectionColumns[i];
      // Keyed by table name, so a later projection column from a table of the same name replaces
      // an earlier one.
      projectionColumnForTableName.put(projectionColumn.getTable().getName(), projectionColumn);
      projection.addProjectionColumn(projectionColumn);
    }
    newDBQueryDescription.setProjection(projection);
    newDBQueryDescription.setGroupByDesc(dBQueryDescription.getGroupByDesc());

    DBSelection[] selections = (DBSelection[]) copy(dBQueryDescription.getSelections());
    int selectionCount = selections.length;
    for (int i = 0; i < selectionCount; i++) {
      DBSelection selection = selections[i];
      DBTable[] dbTables = selection.getTables();
      int dbTableCount = dbTables.length;
      for (int j = 0; j < dbTableCount; j++) {
        DBTable dbTable = dbTables[j];
        DBColumn dbColumn = projectionColumnForTableName.get(dbTable.getName());
        // The counter is static, so aliases keep rising across all queries and generator
        // instances, giving each table copy a new name such as gen0, gen1.
        dbTable.setAlias("gen" + (counter++));
        if (dbColumn != null) {
          // Joins the aliased table's column of the same name to the projected column, tying the
          // renamed copy in the selection back to the table being projected.
          newDBQueryDescription.addSelection(new DBJoin(new DBColumn(dbTable, dbColumn.getName()), dbColumn));
        }
      }
      newDBQueryDescription.addSelection(selection);
    }
    return new QueryNode(newDBQueryDescription);
  }

  /**
   * Any operator code other than union, intersect or except yields null.
   */
  private static Node makeOperatorNode(int op, Node left, Node right) {
    switch (op) {
      case DBQueryDescription.UNION :
        return new UnionNode(left, right);
      case DBQueryDescription.INTERSECT :
        return new IntersectionNode(left, right);
      case DBQueryDescription.EXCEPT :
        return new DifferenceNode(left, right);
      default :
        return null;
    }
  }

  /**
   * Adds the right query's selections to the left one and returns the left, which is changed in
   * place; the right stays unchanged, so one right operand can be merged into several left ones
   * after expansion.
   */
  static DBQueryDescription makeIntersection(DBQueryDescription l, DBQueryDescription r) {
    DBSelection[] selections = r.getSelections();
    int selectionCount = selections.length;
    for (int i = 0; i < selectionCount; i++) {
      l.addSelection(selections[i]);
    }
    return l;
  }

  /**
   * Left empty, so this generator appends no alias text for projection columns and no text for
   * projection constants.
   */
  protected void appendAliasStatementPart(StatementPart sp, DBProjectionColumn dBProjectionColumn) {
  }

  protected void appendProjectionConstantStatementPart(StatementPart sp, DBProjectionConstant dBProjectionConstant) {
  }
}
