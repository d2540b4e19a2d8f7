package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.AggregationConstants;
import de.gallanix.lib.server.db.description.DBBetweenSelection;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBDescriptionSyntaxException;
import de.gallanix.lib.server.db.description.DBGroupByNode;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBInsertSetting;
import de.gallanix.lib.server.db.description.DBJoin;
import de.gallanix.lib.server.db.description.DBNegatedSelection;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBProjection;
import de.gallanix.lib.server.db.description.DBProjectionColumn;
import de.gallanix.lib.server.db.description.DBProjectionConstant;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBSelection;
import de.gallanix.lib.server.db.description.DBSelectionGroup;
import de.gallanix.lib.server.db.description.DBSubQuerySelection;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.description.DBUpdateSetting;
import de.gallanix.lib.server.db.description.ImportedKey;
import de.gallanix.lib.server.db.description.PrimaryKey;
import de.gallanix.lib.server.db.description.SelectionEnabledDBDescription;
import de.gallanix.lib.server.db.description.function.DBFunction;
import de.gallanix.lib.server.db.description.function.DBStringFunction;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;
import de.gallanix.lib.server.db.predicate.ContainmentPredicate;
import de.gallanix.lib.server.db.predicate.Predicate;
import de.gallanix.lib.server.db.predicate.TextPredicate;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Helper class that takes a DBDescription and translates it into a SQL-Statement.
 *
 * <p>The result is available via the corresponding
 * <code>generate...Statement(...)</code>-methods.</p>
 */
public abstract class AbstractStatementGenerator implements StatementVisitor {

  private static final String COMMA = ", ";

  private static final String CLOSE_BRACKET = ")";

  private static final String OPEN_BRACKET = "(";

  private static final String EMPTY_STRING = "";

  private FeatureDescription featureDescription;

  /**
   * Constructor.
   */
  protected AbstractStatementGenerator() {
    this(new DefaultFeatureDescription());
  }

  /**
   * Constructor.
   *
   * @param  featureDescription  The object describing features of the DBMS this generator addresses.
   */
  protected AbstractStatementGenerator(FeatureDescription featureDescription) {
    setFeatureDescription(featureDescription);
  }

  /**
   * Thunk that adds nothing after a column, for joins that need no suffix on either side.
   */
  protected static StatementPartThunk emptyStatementPartThunk = new StatementPartThunk() {

    @Override
    public StatementPart call(StatementNode arg) {
      return StatementPart.createEmpty();
    }
  };

  @Override
  public void init(DatabaseMetaData md) {
    // nothing to do;
  }

  /**
   * Sets the features of the DBMS that the generator shall address.
   *
   * @param  featureDescription
   */
  protected void setFeatureDescription(FeatureDescription featureDescription) {
    this.featureDescription = featureDescription;
  }

  /**
   * Gets the features of the DBMS that the generator shall address.
   *
   * @return  The description of the features.
   */
  @Override
  public FeatureDescription getFeatureDescription() {
    return featureDescription;
  }

  /**
   * Constructs the SQL join condition between table1 and table2 from the imported keys
   * of table2 that reference table1.
   *
   * @param  join  The join node with the description of table1 and table2.
   * @param  leftThunk  Supplies the statement part appended after each primary key column of table1.
   * @param  rightThunk  Supplies the statement part appended after each imported key column of table2.
   * @return  The join condition as SQL-Code.
   */
  protected final StatementPart makeJoin(DBJoin join, StatementPartThunk leftThunk, StatementPartThunk rightThunk) {
    // The imported key of table2 describes the join.
    ImportedKey[] importedKeys = join.getDBTable2().getImportedKeys();

    boolean firstTerm = true;

    StatementPart sp = new StatementPart(OPEN_BRACKET);

    // Only imported keys of table2 that reference table1 contribute terms; each term is joined to
    // the previous one with AND. If none match, the result is the empty bracket pair "() ".
    for (ImportedKey importedKey : importedKeys) {
      PrimaryKey primaryKey = importedKey.getReferencedColumn();
      if (join.getDBTable1().equals(primaryKey.getTable())) {
        if (!firstTerm) {
          // Not the first term --> add the 'AND'
          sp.appendStatementPart(new StatementPart("\nAND "));
        }
        makeJoin(primaryKey, importedKey, sp, leftThunk, rightThunk);
        firstTerm = false;
      }
    }

    sp.appendStatementPart(new StatementPart(") "));

    return sp;
  }

  /**
   * Renders one equality term "pkColumn<left> = fkColumn<right>", where the thunks may append
   * extra text after each column, such as an outer join marker.
   */
  protected void makeJoin(PrimaryKey primaryKey, ImportedKey importedKey, StatementPart sp, StatementPartThunk leftThunk, StatementPartThunk rightThunk) {
    sp.appendStatementPart(primaryKey.acceptStatementVisitor(this));
    sp.appendStatementPart(leftThunk.call(primaryKey));
    sp.appendStatementPart(new StatementPart(" = "));
    sp.appendStatementPart(importedKey.acceptStatementVisitor(this));
    sp.appendStatementPart(rightThunk.call(importedKey));
  }

  /**
   * Generates the real SQL-Query-Statement.
   *
   * <p>This may throw a <code>DBDescriptionSyntaxException</code>, if the query description
   * is not well formed.</p>
   *
   * @return  The SQL-query string.
   * @exception  DBDescriptionSyntaxException
   *   Occurs when a given query description has
   *   some inconsistencies in the syntax.
   */
  @Override
  public final String generateQueryStatement(DBQueryDescription dbQueryDesc) throws DBDescriptionSyntaxException {
    // test before generating the statement string
    testSyntax(dbQueryDesc);

    return dbQueryDesc.acceptStatementVisitor(this).getSQLString();
  }

  /**
   * Generates a SQL-Statement for updating a row or rows in a table.
   *
   * @return  The SQL-Statement for updating.
   */
  @Override
  public final String generateUpdateStatement(DBUpdateDescription dbUpdateDesc) {
    // test before generating the statement string
    testSyntax(dbUpdateDesc);

    return dbUpdateDesc.acceptStatementVisitor(this).getSQLString();
  }

  /**
   * Generates a SQL-Statement for inserting a row in a table.
   *
   * @return  The SQL-statement to insert a row in a table.
   */
  @Override
  public final String generateInsertStatement(DBInsertDescription dbInsertDesc) {
    return dbInsertDesc.acceptStatementVisitor(this).getSQLString();
  }

  /**
   * Generates a SQL-Statement for deleting a row or rows from a table.
   *
   * @return  The SQL-Statement for deleting.
   */
  @Override
  public final String generateDeleteStatement(DBDeleteDescription dbDeleteDesc) {
    return dbDeleteDesc.acceptStatementVisitor(this).getSQLString();
  }

  /**
   * Constructs a separated list of statementNodes.
   *
   * @param elements  The <code>StatementNode</code>s from which the list shall be
   *   constructed.
   * @param separator  The String that separates the elements of the list.
   * @return  The <code>StatementPart</code> with the separated list of statementNodes.
   */
  protected final StatementPart makeSeparatedList(StatementNode[] elements, String separator) {
    StatementPart sp = StatementPart.createEmpty();

    int elementCount = elements.length;
    if (elementCount > 0) {
      int maxElementIndex = elementCount - 1;
      // All elements except the last are followed by the separator, so no trailing separator
      // appears; an empty array yields an empty part.
      for (int i = 0 ; i < maxElementIndex ; i++) {
        sp.appendStatementPart(elements[i].acceptStatementVisitor(this));
        sp.appendStatementPart(separator);
      }

      sp.appendStatementPart(elements[maxElementIndex].acceptStatementVisitor(this));
    }

    return sp;
  }

  /**
   * Constructs a separated list of DBProjectionColumn.
   *
   * @param elements  The <code>DBProjectionColumn</code>s from which the list shall be
   *   constructed.
   * @param separator  The String that separates the elements of the list.
   * @return  The <code>StatementPart</code> with the separated list of statementNodes.
   */
  private final StatementPart makeProjectionList(DBProjectionColumn[] elements, String separator) {
    StatementPart sp = StatementPart.createEmpty();

    int elementCount = elements.length;
    if (elementCount > 0) {
      int maxElementIndex = elementCount - 1;
      // This uses the same layout as makeSeparatedList, but each column is rendered with its
      // aggregation and alias rather than through the visitor.
      for (int i = 0 ; i < maxElementIndex ; i++) {
        sp.appendStatementPart(processDBProjectionColumn(elements[i]));
        sp.appendStatementPart(separator);
      }

      sp.appendStatementPart(processDBProjectionColumn(elements[maxElementIndex]));
    }

    return sp;
  }

  /**
   * Constructs a separated list of DBProjectionConstant.
   *
   * @param elements  The <code>DBProjectionConstant</code>s from which the list shall be
   *   constructed.
   * @param separator  The String that separates the elements of the list.
   * @param startWithSeparator  Whether the list shall start with a separator or not.
   * @return  The <code>StatementPart</code> with the separated list of statementNodes.
   */
  private final StatementPart makeProjectionConstantList(
          DBProjectionConstant[] elements,
          String separator,
          boolean startWithSeparator)
  {
    StatementPart sp = StatementPart.createEmpty();

    int elementCount = elements.length;
    if (elementCount > 0) {
      if (startWithSeparator) {
        sp.appendStatementPart(new StatementPart(separator));
      }

      int maxElementIndex = elementCount - 1;
      for (int i = 0 ; i < maxElementIndex ; i++) {
        appendProjectionConstantStatementPart(sp, elements[i]);
        sp.appendStatementPart(separator);
      }

      appendProjectionConstantStatementPart(sp, elements[maxElementIndex]);
    }

    return sp;
  }

  protected abstract void appendProjectionConstantStatementPart(
          StatementPart statementPart,
          DBProjectionConstant projectionConstant);

  /**
   * Tests if a query description is well formed (non-empty projection).
   *
   * @param  dbDesc  The <code>DBQueryDescription</code> that describes the query.
   * @exception  DBDescriptionSyntaxException
   *   Occurs when a given query description has
   *   some inconsistencies in the syntax, e.g. empty projection.
   */
  private void testSyntax(DBQueryDescription dbDesc) throws DBDescriptionSyntaxException {
    DBProjectionColumn[] projections = dbDesc.getProjectionColumns();
    DBProjectionConstant[] constants = dbDesc.getProjectionConstants();

    // TODO: are empty projections correct in queries?

    if (projections.length == 0 && constants.length == 0) {
      throw new DBDescriptionSyntaxException("Syntax Error in SQL-Query-Statement:\n"
              + " Empty projection.\n");
    }
  }

  /**
   * Tests if a update description is well formed.
   *
   * @param  dbDesc  The <code>DBUpdateDescription</code> that describes the update.
   * @exception  DBDescriptionSyntaxException
   *   Occurs when a given update description has
   *   some inconsistencies in the syntax.
   */
  private void testSyntax(DBUpdateDescription dbDesc) throws DBDescriptionSyntaxException {
    if (dbDesc.getDBTable() == null) {
      throw new DBDescriptionSyntaxException("Syntax Error in SQL-Update-Statement:\n"
              + " No table present!\n");
    }
  }

  /**
   * Makes the update settings string used in the given <code>DBUpdateDescription</code>.
   * The result is a string in the form "SET column1 = value1, column2 = value2, ..."
   * If no update settings are present, nothing is appended to the given StatementBuffer.
   *
   * @param dbDesc the update description.
   * @param statementBuffer The <code>StringBuffer</code>, which should be appended with the
   * update settings string. If no update settings are present in the given update description,
   * nothing is appended to this StringBuffer.
   */
  protected final void appendUpdateSettings(DBUpdateDescription dbDesc, StringBuffer statementBuffer) {
    List<DBUpdateSetting> updateSettings = dbDesc.getUpdateSettings();
    int size = updateSettings.size();
    if (size > 0) {
      statementBuffer.append("\nSET ");

      for (DBUpdateSetting updateSetting : updateSettings) {
        appendUpdateSetting(statementBuffer, updateSetting);
        statementBuffer.append(",\n");
      }
      // Every setting is followed by ",\n", so the last two characters are removed to drop the
      // trailing separator before the final newline. This relies on the loop having run at least
      // once, which the size check guarantees.
      statementBuffer.setLength(statementBuffer.length() - 2);
      statementBuffer.append("\n");
    }
  }

  /**
   * Appends a given DBUpdateSetting used in the given <code>DBUpdateDescription</code>
   * to a Buffer. The DBUpdateSetting will be appended in the form "Column = Value".
   *
   * @param sb The <code>StringBuffer</code> that should be appended with the DBUpdateSetting.
   * @param setting The DBUpdateSetting that should be append to the given StringBuffer.
   */
  protected final void appendUpdateSetting(StringBuffer sb, DBUpdateSetting setting) {
    sb.append(setting.getDBColumn().getName());
    sb.append(" = ");
    appendValue(sb, setting.getValue());
  }

  /**
   * appends the value in a right way.
   *
   * @param sb The <code>StringBuffer</code> that should be appended with the value
   * @param value The value that should be append to the given StringBuffer.
   */
  protected abstract void appendValue(StringBuffer sb, Object value);

  /**
   * appends a given DBFunction or value to a statementBuffer.
   * If the given DBFunction is null then only the value will be appended to statementBuffer.
   * If the given DBFunction isn't null, the DBFunction (e.g. "UPPER") followed by an opening
   * bracket, the value and a closing bracket will be appended to the <code>StringBuffer</code>.
   *
   * @param dbFunction the DBFunction.
   * @param value the object which should be appended.
   * @param statementBuffer The <code>StringBuffer</code> which should be appended.
   */
  protected final void appendAppliedDBFunction(DBFunction dbFunction,
                                               Object value,
                                               StringBuffer statementBuffer)
  {
    // if no column function is there, we only append the value.
    if (dbFunction != null) {
      statementBuffer.append(getDBFunctionName(dbFunction));
      statementBuffer.append('(');
      appendValue(statementBuffer, value);
      statementBuffer.append(')');
    }
    else {
      appendValue(statementBuffer, value);
    }
  }

  /**
   * returns the name of the given DBFunction.
   *
   * @param dbFunction the DBFunction
   * @return a String representing the given DBFunction or an empty String if the given
   * DBFunction isn't known.
   */
  protected final String getDBFunctionName(DBFunction dbFunction) {
    int type = dbFunction.getType();

    if (dbFunction instanceof DBStringFunction) {
      switch (type) {
        // Any other type, or any non-string function, yields an empty name, so only the bracket
        // around the argument remains.
        case DBStringFunction.UPPER:
          return "UPPER";
        case DBStringFunction.LOWER:
          return "LOWER";
        default:
          return "";
      }
    }

    // Todo: respect other DBFunction types.

    return "";
  }

  /**
   * Generates the SQL-Select-Clause.
   *
   * @return  The StatementPart of the SQL-Select-Clause.
   */
  protected final StatementPart makeSelectClause(DBQueryDescription dbDesc) {
    DBProjection dbProj = dbDesc.getProjection();

    StatementPart sp;
    if (dbProj.isDistinct()) {
      sp  = new StatementPart("SELECT DISTINCT ");
    }
    else {
      sp  = new StatementPart("SELECT ");
    }

    DBProjectionColumn[] projections = dbDesc.getProjectionColumns();
    sp.appendStatementPart(makeProjectionList(projections, COMMA));

    DBProjectionConstant[] constants = dbDesc.getProjectionConstants();
    // A leading separator is needed only when column projections were printed, so constants follow
    // columns as "a, b, 1" and stand alone as "1" otherwise.
    sp.appendStatementPart(makeProjectionConstantList(constants, COMMA, projections.length > 0));

    return sp;
  }

  /**
   * Generates the SQL-From-Clause.
   *
   * @return  The StatementPart of the SQL-From-Clause.
   */
  protected final StatementPart makeFromClause(DBQueryDescription dbDesc) {
    StatementPart sp = new StatementPart("\nFROM ");
    DBTable[] dbTables = dbDesc.getDBTables();
    sp.appendStatementPart(makeSeparatedList(dbTables, COMMA));

    return sp;
  }

  /**
   * Generates the SQL-Where-Clause.
   *
   * @return  The StatementPart of the SQL-Where-Clause.
   */
  protected final StatementPart makeWhereClause(DBQueryDescription dbDesc) {
    DBSelection[] selections = dbDesc.getSelections();
    int selectionCount = selections.length;

    DBJoin[] joins = dbDesc.getJoins();
    int joinCount = joins.length;

    int totalCount = selectionCount + joinCount;

    if (totalCount > 0) {
      StatementNode[] totalNodes = new StatementNode[totalCount];
      // Selections are placed before join conditions, and all of them are joined with AND in one
      // WHERE clause.
      System.arraycopy(selections, 0, totalNodes, 0, selectionCount);
      System.arraycopy(joins, 0, totalNodes, selectionCount, joinCount);
      return new StatementPart("\nWHERE ").appendStatementPart(makeSeparatedList(totalNodes, "\nAND "));
    }

    return StatementPart.createEmpty();
  }

  /**
   * Generates the SQL-Where-Clause.
   *
   * @return  The StatementPart of the SQL-Where-Clause.
   */
  protected final StatementPart makeWhereClause(SelectionEnabledDBDescription dbDesc) {
    DBSelection[] selections = dbDesc.getSelections();
    int selectionCount = selections.length;

    if (selectionCount > 0) {
      return new StatementPart("\nWHERE ").appendStatementPart(makeSeparatedList(selections, "\nAND "));
    }

    return StatementPart.createEmpty();
  }

  /**
   * Generates the SQL-GroupBy-Clause.
   *
   * @return  The StatementPart of the SQL-GroupBy-Clause.
   */
  protected final StatementPart makeGroupByClause(DBQueryDescription dbDesc) {
    DBGroupByNode[] groupByNodes = dbDesc.getGroupByNodes();
    // A null group-by array is treated like an empty one.
    if (groupByNodes != null) {
      int nodeCount = groupByNodes.length;
      if (nodeCount > 0) {
        return new StatementPart("\nGROUP BY ").appendStatementPart(makeSeparatedList(groupByNodes, COMMA));
      }
    }

    return StatementPart.createEmpty();
  }

  /**
   * generates the SQL-Order-Clause.
   *
   * @return The StatementPart of the SQL-Order-Clause
   */
  protected final StatementPart makeOrderClause(DBQueryDescription dbDesc) {
    String orderClause = dbDesc.getOrderClause();
    // A null clause means no ORDER BY. Non-null text is inserted verbatim without validation or
    // escaping.
    if (orderClause == null) {
      return StatementPart.createEmpty();
    }

    StatementPart sp = new StatementPart("\nORDER BY ");
    sp.appendStatementPart(new StatementPart(orderClause));

    return sp;
  }

  /**
   * Generates a SQL-Value-Clause containing the given object.
   *
   * @return The SQL-Value-Clause.
   */
  protected final StatementPart makeValue(Object value) {
    StringBuffer sb = new StringBuffer();
    appendValue(sb, value);
    return new StatementPart(sb.toString());
  }

  /**
   * Generates a SQL-Value-Clause containing the values in a given list of objects.
   *
   * @return The SQL-Value-Clause.
   */
  protected final StatementPart makeValueList(List<?> values) {

    StringBuffer sb = new StringBuffer();
    sb.append('(');

    // The list must hold at least one value: with an empty list lastValueIndex is -1 and
    // values.get(-1) throws. Callers with more than 254 values split the list before reaching
    // this.
    int lastValueIndex = values.size() - 1;

    for (int i = 0 ; i < lastValueIndex ; i++) {
      appendValue(sb, values.get(i));
      sb.append(COMMA);
    }

    appendValue(sb, values.get(lastValueIndex));
    sb.append(')');

    return new StatementPart(sb.toString());
  }

  /**
   * Trims the given String and extends it with wild cards according to the string option
   * of the text predicate.
   *
   * @param textPredicate  The text predicate which has the string option.
   * @param string  The String to preprocess.
   * @return  The preprocessed String.
   */
  protected final String preProcessString(TextPredicate textPredicate, String string) {
    // The value is trimmed before the wildcards are added. The '%' signs come from StringExtender,
    // while '*' is replaced afterwards with getWildChar().
    return new StringExtender(textPredicate.getStringOption()).extend(string.trim());
  }


  interface StatementPartThunk {
    StatementPart call(StatementNode statementNode);
  }

  @Override
  public final StatementPart visitPrimaryKey(PrimaryKey primaryKey) {
    return visitDBColumn(primaryKey);
  }

  @Override
  public final StatementPart visitImportedKey(ImportedKey importedKey) {
    return visitDBColumn(importedKey);
  }

  @Override
  public final StatementPart visitDBUpdateDescription(DBUpdateDescription dBUpdateDescription) {
    StringBuffer sb = new StringBuffer();
    sb.append("UPDATE ");
    // The name is used unqualified here, unlike columns in SELECT and WHERE clauses.
    sb.append(dBUpdateDescription.getDBTable().getName());

    appendUpdateSettings(dBUpdateDescription, sb);

    StatementPart sp = new StatementPart(sb.toString());
    sp.appendStatementPart(makeWhereClause(dBUpdateDescription));

    return sp;
  }

  @Override
  public final StatementPart visitDBInsertDescription(DBInsertDescription dBInsertDescription) {
    StringBuffer sb = new StringBuffer();
    sb.append("INSERT INTO ");
    sb.append(dBInsertDescription.getDBTable().getName());
    sb.append(" (");
    Vector<?> insertSettings = dBInsertDescription.getInsertSettings();
    int size = insertSettings.size();
    for (int i = 0 ; i < size ; i++) {
      DBInsertSetting setting = (DBInsertSetting) insertSettings.elementAt(i);
      sb.append(setting.getDBColumn().getName());
      sb.append(',');
    }
    // Removes the trailing ',' after the column names. With no insert settings this would instead
    // remove the '(' appended just before, so at least one setting is expected.
    sb.setLength(sb.length() - 1);
    sb.append(")\nVALUES\n(");
    for (int i = 0 ; i < size ; i++) {
      DBInsertSetting setting = (DBInsertSetting) insertSettings.elementAt(i);
      appendValue(sb, setting.getValue());
      sb.append(',');
    }
    // Removes the trailing ',' after the last value; as above, with no settings this removes the
    // opening bracket of the VALUES list.
    sb.setLength(sb.length() - 1);
    sb.append(")\n");

    return new StatementPart(sb.toString());
  }

  @Override
  public final StatementPart visitDBDeleteDescription(DBDeleteDescription dBDeleteDescription) {
    StringBuffer sb = new StringBuffer();
    sb.append("DELETE FROM ");
    sb.append(dBDeleteDescription.getDBTable().getName());
    sb.append('\n');

    StatementPart sp;
    sp = new StatementPart(sb.toString());
    sp.appendStatementPart(makeWhereClause(dBDeleteDescription));

    return sp;
  }

  @Override
  public final StatementPart visitDBColumn(DBColumn dBColumn) {
    // A column is always qualified with its table name, as "table.column".
    return new StatementPart(dBColumn.getTable().getName() + "." + dBColumn.getName());
  }

  @Override
  public final StatementPart visitDBPredicateSelection(DBPredicateSelection dBPredicateSelection) {
    DBFunction predDBFunction = dBPredicateSelection.getPredicateDBFunction();
    DBFunction colDBFunction = dBPredicateSelection.getColumnDBFunction();
    DBColumn dbColumn = dBPredicateSelection.getDBColumn();
    Predicate predicate = dBPredicateSelection.getPredicate();

    // The selection's functions and column are written into the shared Predicate object before it
    // is visited, so the predicate visit methods read them from the predicate itself. This mutates
    // the predicate, and the same predicate reused in another selection is overwritten.
    predicate.setPredicateDBFunction(predDBFunction);
    predicate.setColumnDBFunction(colDBFunction);
    predicate.setDBColumn(dbColumn);

    return predicate.acceptStatementVisitor(this);
  }

  private final StatementPart processDBProjectionColumn(DBProjectionColumn dBProjectionColumn) {
    // An aggregation wraps the qualified column, and the alias is appended after the closing
    // bracket. Example: SUM(t.c) followed by the alias. An aggregation value other than the listed
    // ones prints the bare column.
    StatementPart sp = StatementPart.createEmpty();

    boolean hasAggregation = true;
    AggregationConstants aggregation = dBProjectionColumn.getAggregationFunction();

    if (aggregation == AggregationConstants.NONE) {
      hasAggregation = false;
    }
    else if (aggregation == AggregationConstants.SUM) {
      sp.appendStatementPart(new StatementPart("SUM("));
    }
    else if (aggregation == AggregationConstants.AVG) {
      sp.appendStatementPart(new StatementPart("AVG("));
    }
    else if (aggregation == AggregationConstants.MAX) {
      sp.appendStatementPart(new StatementPart("MAX("));
    }
    else if (aggregation == AggregationConstants.MIN) {
      sp.appendStatementPart(new StatementPart("MIN("));
    }
    else if (aggregation == AggregationConstants.COUNT) {
      sp.appendStatementPart(new StatementPart("COUNT("));
    }

    sp.appendStatementPart(visitDBColumn(dBProjectionColumn));
    if (hasAggregation) {
      sp.appendStatementPart(new StatementPart(")"));
    }

    appendAliasStatementPart(sp, dBProjectionColumn);

    return sp;
  }

  protected abstract void appendAliasStatementPart(StatementPart statementPart, DBProjectionColumn projectionColumn);

  @Override
  public final StatementPart visitDBGroupByNode(DBGroupByNode dBGroupByNode) {
    return new StatementPart(dBGroupByNode.getStatementString());
  }

  @Override
  public final StatementPart visitDBNegatedSelection(DBNegatedSelection dbNegatedSelection) {
    StatementPart sp = new StatementPart("NOT (");
    sp.appendStatementPart(dbNegatedSelection.getDBSelection().acceptStatementVisitor(this));
    sp.appendStatementPart(new StatementPart(")"));

    return sp;
  }

  @Override
  public final StatementPart visitDBSelectionGroup(DBSelectionGroup dBSelectionGroup) {
    DBSelection[] groupSelections = dBSelectionGroup.getSelections();
    int selectionCount = groupSelections.length;
    if (selectionCount > 0) {
      // Selection type AND joins the selections with AND, any other selection type with OR
      String conjunction = (dBSelectionGroup.getSelectionType() == DBSelectionGroup.AND) ? "\nAND " : "\nOR ";

      StatementPart sp = new StatementPart(OPEN_BRACKET);
      sp.appendStatementPart(makeSeparatedList(groupSelections, conjunction));
      sp.appendStatementPart(new StatementPart(CLOSE_BRACKET));

      return sp;
    }

    // An empty group yields nothing, which leaves a dangling conjunction if the group sits inside
    // a separated list.
    return StatementPart.createEmpty();
  }

  @Override
  public final StatementPart visitDBSubQuerySelection(DBSubQuerySelection dBSubQuerySelection) {
    StatementPart sp = new StatementPart(OPEN_BRACKET);
    DBColumn[] dbColumns = dBSubQuerySelection.getDBColumns();
    sp.appendStatementPart(makeSeparatedList(dbColumns, ", "));

    if (dBSubQuerySelection.doNegate()) {
      sp.appendStatementPart(new StatementPart(" NOT IN \n("));
    }
    else {
      sp.appendStatementPart(new StatementPart(" IN \n("));
    }
    sp.appendStatementPart(dBSubQuerySelection.getSubQueryDescription().acceptStatementVisitor(this));
    // This closes both the bracket around the subquery and the one opened before the column list.
    sp.appendStatementPart(new StatementPart("))"));

    return sp;
  }

  @Override
  public final StatementPart visitDBBetweenSelection(DBBetweenSelection dBBetweenSelection) {
    StatementPart sp = dBBetweenSelection.getDBColumn().acceptStatementVisitor(this);
    sp.appendStatementPart(new StatementPart(" BETWEEN "));
    sp.appendStatementPart(makeValue(dBBetweenSelection.getLowerValue()));
    sp.appendStatementPart(new StatementPart(" AND "));
    sp.appendStatementPart(makeValue(dBBetweenSelection.getUpperValue()));

    return sp;
  }

  /**
   * Makes a statement part of a given DBFunction applied to a column.
   * If the given DBFunction is null then only the qualified column is returned.
   * If the given DBFunction isn't null, the DBFunction (e.g. "UPPER") followed by an opening
   * bracket, the qualified column name and a closing bracket is returned.
   *
   * @param dbFunction the DBFunction.
   * @param dbColumn the DBColumn which should be appended.
   * @return The <code>StatementPart</code> of the applied function.
   */
  protected final StatementPart makeAppliedDBFunction(DBFunction dbFunction, DBColumn dbColumn) {
    if (dbFunction == null) {
      return visitDBColumn(dbColumn);
    }
    else {
      // This builds the same "table.column" text as visitDBColumn, but passes it as a value, so
      // appendValue of the subclass decides how it is printed inside the function.
      StringBuffer sb = new StringBuffer(dbColumn.getTable().getName());
      sb.append('.').append(dbColumn.getName());
      return makeAppliedDBFunction(dbFunction, sb);
    }
  }

  /**
   * Makes a statement part of a given DBFunction applied to a value.
   * If the given DBFunction is null then only the value is returned.
   * If the given DBFunction isn't null, the DBFunction (e.g. "UPPER") followed by an opening
   * bracket, the value and a closing bracket is returned.
   *
   * @param dbFunction the DBFunction.
   * @param value the object which should be appended.
   * @return The <code>StatementPart</code> of the applied function.
   */
  protected final StatementPart makeAppliedDBFunction(DBFunction dbFunction, Object value) {
    if (dbFunction != null) {
      // The value is wrapped as NAME(value). An unknown function yields "(value)".
      StatementPart sp = new StatementPart(getDBFunctionName(dbFunction));
      sp.appendStatementPart(new StatementPart(OPEN_BRACKET));
      sp.appendStatementPart(makeValue(value));
      sp.appendStatementPart(new StatementPart(CLOSE_BRACKET));
      return sp;
    }
    else {
      return makeValue(value);
    }
  }

  @Override
  public final StatementPart visitAtomicPredicate(AtomicPredicate atomicPredicate) {
    DBFunction predDBFunction = atomicPredicate.getPredicateDBFunction();
    DBFunction colDBFunction = atomicPredicate.getColumnDBFunction();
    DBColumn dbColumn = atomicPredicate.getDBColumn();
    String operator = atomicPredicate.getOperator();
    Object value = atomicPredicate.getValue();

    StatementPart sp = makeAppliedDBFunction(colDBFunction, dbColumn);
    sp.appendStatementPart(new StatementPart(operator));
    sp.appendStatementPart(makeAppliedDBFunction(predDBFunction, value));

    return sp;
  }

  @Override
  public final StatementPart visitContainmentPredicate(ContainmentPredicate containmentPredicate) {
    DBFunction predDBFunction = containmentPredicate.getPredicateDBFunction();
    DBFunction colDBFunction = containmentPredicate.getColumnDBFunction();
    DBColumn dbColumn = containmentPredicate.getDBColumn();
    String operator = containmentPredicate.getOperator();
    List<Object> values = containmentPredicate.getValues();

    int valueCount = values.size();

    // long value lists are split in halves joined with OR
    if (valueCount > 254) {

      List<Object>[] splitValues = splitList(values);
      List<Object> values0 = splitValues[0];
      List<Object> values1 = splitValues[1];

      ContainmentPredicate containmentPredicate0 = makeContainmentPredicate(values0, predDBFunction, colDBFunction, dbColumn);
      ContainmentPredicate containmentPredicate1 = makeContainmentPredicate(values1, predDBFunction, colDBFunction, dbColumn);

      StatementPart sp = new StatementPart(OPEN_BRACKET);

      sp.appendStatementPart(visitContainmentPredicate(containmentPredicate0));
      sp.appendStatementPart(" OR ");
      sp.appendStatementPart(visitContainmentPredicate(containmentPredicate1));
      sp.appendStatementPart(CLOSE_BRACKET);

      return sp;
    }
    else {
      StatementPart sp = makeAppliedDBFunction(colDBFunction, dbColumn);
      sp.appendStatementPart(operator);
      sp.appendStatementPart(makeValueList(values));

      return sp;
    }
  }

  private static <T> List<T>[] splitList(List<T> list) {
    int elementCount = list.size();
    // Integer division puts the smaller half first. Example: 255 elements give a first list of 127
    // and a second of 128; order of the elements is kept.
    int middleElementIndex = elementCount / 2;
    List<T> firstHalf = new ArrayList<T>();

    for (int i = 0 ; i < middleElementIndex ; i++) {
      firstHalf.add(list.get(i));
    }

    List<T> secondHalf = new ArrayList<T>();

    for (int i = middleElementIndex ; i < elementCount ; i++) {
      secondHalf.add(list.get(i));
    }

    // Generic array creation is not allowed in Java, so a raw List array is built and returned as
    // List<T>[].
    return new List[] {
      firstHalf, secondHalf
    };
  }

  private static ContainmentPredicate makeContainmentPredicate(
          Collection<Object> values,
          DBFunction predDBFunction,
          DBFunction colDBFunction,
          DBColumn dbColumn)

  {
    ContainmentPredicate containmentPredicate = ContainmentPredicate.makeContainmentPredicate(values);
    containmentPredicate.setPredicateDBFunction(predDBFunction);
    containmentPredicate.setColumnDBFunction(colDBFunction);
    containmentPredicate.setDBColumn(dbColumn);

    return containmentPredicate;
  }

  /**
   * Returns the database's wild card char, which replaces '*' in the values of
   * text predicates.
   *
   * @return The wild card char of this statement generator.
   */
  protected abstract char getWildChar();

  @Override
  public final StatementPart visitTextPredicate(TextPredicate textPredicate) {
    DBFunction predDBFunction = textPredicate.getPredicateDBFunction();
    DBFunction colDBFunction = textPredicate.getColumnDBFunction();
    DBColumn dbColumn = textPredicate.getDBColumn();
    String operator = textPredicate.getOperator();
    String[] values = textPredicate.getTextValues();
    int valueCount = values.length;
    if (valueCount > 0) {
      StatementPart sp = new StatementPart(OPEN_BRACKET);
      String conjunctionString = textPredicate.getConjunctionString();
      for (int i = 0 ; i < valueCount ; i++) {
        // Every value after the first is preceded by a newline and the predicate's conjunction
        // string. All values are inside one bracket.
        if (i > 0) {
          sp.appendStatementPart(new StatementPart("\n"));
          sp.appendStatementPart(new StatementPart(conjunctionString));
        }
        String value = preProcessString(textPredicate, values[i]);
        /*
         * substitute the star with the wild card of the database
         */
        value = value.replace('*', getWildChar());

        sp.appendStatementPart(makeAppliedDBFunction(colDBFunction, dbColumn));
        sp.appendStatementPart(new StatementPart(operator));
        sp.appendStatementPart(makeAppliedDBFunction(predDBFunction, value));
      }
      sp.appendStatementPart(new StatementPart(CLOSE_BRACKET));

      return sp;
    }
    else {
      // this shouldn't happen since an empty text predicate doesn't make sense.
      throw new IllegalStateException("empty TextPredicate is not allowed.");
    }
  }

  public static final String escapeCharacters(String string, char charToEscape, String escapeString) {
    if (string.indexOf(charToEscape) != -1) {
      // Insertion runs from the end toward the start, so each insert shifts only characters
      // already examined and the index of every earlier character is unchanged. Example: "a_b_"
      // escaping '_' with "\\" yields "a\\_b\\_". Strings without the character are returned as
      // the same instance with no copy.
      StringBuffer sb = new StringBuffer(string);
      int numChars = sb.length();
      for (int i = numChars - 1 ; i >= 0 ; i--) {
        char c = sb.charAt(i);
        if (c == charToEscape) {
          sb.insert(i, escapeString);
        }
      }
      return sb.toString();
    }

    return string;
  }

  static final class StringExtender {
    String prefix;
    String postfix;

    public StringExtender(int stringOption) {
      // Any other option leaves prefix and postfix null, so extend then produces "null" text
      // around the value.
      switch (stringOption) {
        case TextPredicate.WORD:
          setExtendValues(EMPTY_STRING, EMPTY_STRING);
          break;

        case TextPredicate.SUBSTRING:
          setExtendValues("%", "%");
          break;

        case TextPredicate.STARTWITH:
          setExtendValues(EMPTY_STRING, "%");
          break;

        case TextPredicate.ENDWITH:
          setExtendValues("%", EMPTY_STRING);
          break;

        case TextPredicate.LIKE_WORD:
          setExtendValues(EMPTY_STRING, EMPTY_STRING);
          break;

        default:
          break;
      }
    }

    public void setExtendValues(String prefix, String postfix) {
      this.prefix = prefix;
      this.postfix = postfix;
    }

    public String extend(String s) {
      return prefix + s + postfix;
    }
  }
}
