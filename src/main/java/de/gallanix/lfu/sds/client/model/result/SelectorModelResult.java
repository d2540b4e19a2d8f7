/*
 * Exposes one finished selector run as a read-only table and as a Result. Row and column access is
 * delegated to the selector's result table. The run's statement is kept, and its FROM and WHERE
 * parts are reused by later queries and updates against the selector's data source. Condition
 * results are captured in the constructor, so later changes to the conditions do not change which
 * conditions count as involved. Key value and projection tables are derived on each call from the
 * stored tables and the selector description.
 */
package de.gallanix.lfu.sds.client.model.result;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.result.Result;
import de.gallanix.lib.basics.sql.DisyJdbcException;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.TableModelRow;
import de.gallanix.lib.server.db.DefaultConnectionPool;
import de.gallanix.lib.server.db.callable.Callable;
import de.gallanix.lib.sqlgenerator.Statement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * The Result of a selector run: its rows, the condition results it ran with (copied at the run)
 * and its statement, whose FROM and WHERE parts run further queries on the selector's data source.
 */
public class SelectorModelResult extends AbstractTableModel implements Result {

  private final SelectorModel selectorModel;
  private final TableModel resultTable;
  private final Statement statement;
  /**
   * Keyed by condition internal name, in the order of the selector's conditions. Conditions with
   * an empty result are left out, so wasConditionInvolved is false for them.
   */
  private final Map<String, TableModel> conditionResults = new LinkedHashMap<String, TableModel>();

  public SelectorModelResult(SelectorModel selectorModel) {
    // Fails when the selector has no current result, for example after a condition result changed
    // and no query has run since.
    Ensure.ensureArgumentNotNull(selectorModel.getResultTable());
    this.selectorModel = selectorModel;
    this.resultTable = selectorModel.getResultTable();
    this.statement = selectorModel.getResultStatement();
    for (ConditionModel model : selectorModel.getConditionModels()) {
      if (!model.isResultEmpty()) {
        // Each entry is a new MutableDefaultTableModel built from the condition's result at
        // construction time.
        conditionResults.put(model.getDescription().getInternalName(),
            new MutableDefaultTableModel(model.getConditionResultModel().getResult()));
      }
    }
  }

  public int getRowCount() {
    return resultTable.getRowCount();
  }

  public int getColumnCount() {
    return resultTable.getColumnCount();
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    return resultTable.getValueAt(rowIndex, columnIndex);
  }

  @Override
  public String getColumnName(int column) {
    return resultTable.getColumnName(column);
  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
    return resultTable.getColumnClass(columnIndex);
  }

  public TableModel getResultTable() {
    return resultTable;
  }

  /**
   * Builds a fresh row vector on each call by reading every cell through getValueAt.
   */
  public Vector<TableModelRow> getResultDataVector() {
    Vector<TableModelRow> rows = new Vector<TableModelRow>();
    for (int row = 0; row < getRowCount(); row++) {
      List<Object> values = new ArrayList<Object>();
      for (int column = 0; column < getColumnCount(); column++) {
        values.add(getValueAt(row, column));
      }
      rows.add(new TableModelRow(values));
    }
    return rows;
  }

  public TableModel getKeyValuesTable() {
    return RepositoryUtilities.createKeyAttributeTableModel(RepositoryUtilities.getResultTableDescription(getSelDesc()), resultTable);
  }

  public String[] getAllConditionResultNames() {
    return conditionResults.keySet().toArray(new String[conditionResults.size()]);
  }

  public Dictionary<String, TableModel> getAllConditionResultTables() {
    // The returned Hashtable is a new map, so changing it does not touch this result, but it does
    // not keep the condition order.
    return new Hashtable<String, TableModel>(conditionResults);
  }

  public Dictionary<String, TableModel> getAllConditionResultKeyValues() {
    Hashtable<String, TableModel> keyValues = new Hashtable<String, TableModel>();
    for (Map.Entry<String, TableModel> entry : conditionResults.entrySet()) {
      // The key columns are picked according to the condition's description in the selector
      // description.
      keyValues.put(entry.getKey(), RepositoryUtilities.createKeyAttributeTableModel(condition(entry.getKey()), entry.getValue()));
    }
    return keyValues;
  }

  public Dictionary<String, TableModel> getAllConditionResultProjectionValues() {
    Hashtable<String, TableModel> projections = new Hashtable<String, TableModel>();
    for (Map.Entry<String, TableModel> entry : conditionResults.entrySet()) {
      projections.put(entry.getKey(), RepositoryUtilities.createProjectionColumnTableModel(condition(entry.getKey()), entry.getValue()));
    }
    return projections;
  }

  private IConditionDescription condition(String name) {
    return getSelDesc().getConditionDescription(name);
  }

  public TableModel getConditionResultTableModel(String conditionName) {
    return conditionResults.get(conditionName);
  }

  public boolean wasConditionInvolved(String conditionName) {
    return conditionResults.containsKey(conditionName);
  }

  public PrintNamedDescription<ISelectorDescription> getNamedDescription() {
    return selectorModel.getNamedDescription();
  }

  public ISelectorDescription getSelDesc() {
    return selectorModel.getSelectorDescription();
  }

  public String getResultStatementFromString() {
    return statement.getFromString();
  }

  public String getResultStatementWhereString() {
    return statement.getWhereString();
  }

  /** The selector's columns of the rows the FROM and WHERE parts give. */
  public TableModel executeQuery(String string, String whereString) {
    // Keeps the SELECT list of this run, so the columns match the selector's projection column
    // names used as table column names.
    String sql = "SELECT " + statement.getSelectString() + " FROM " + string + " WHERE " + whereString;
    return selectorModel.executeQuery(new Statement(sql, getArguments(whereString), statement.getSelectString(), string, whereString, null, null, null),
        RepositoryUtilities.getProjectionColumnNames(getSelDesc().getAttributes()));
  }

  /** The WHERE part of this result's statement takes its arguments; another one takes none. */
  private List<?> getArguments(String whereString) {
    // Matching is exact string equality. A WHERE part that differs in any character gets no
    // arguments and therefore must hold no parameters.
    return whereString.equals(statement.getWhereString()) ? statement.getArguments() : Collections.emptyList();
  }

  public TableModel executeQuery(Callable aCallable) {
    try {
      // The callable gets a connection spec for the selector's data source and the shared default
      // pool; an SQLException is rethrown unchecked with the callable's name.
      return aCallable.call(selectorModel.getDataSource().createConnectionSpec(), DefaultConnectionPool.getInstance());
    }
    catch (SQLException e) {
      throw new IllegalStateException("Abfrage fehlgeschlagen: " + aCallable.getName(), e);
    }
  }

  /** Updates the rows of the WHERE part: UPDATE string WHERE whereString. */
  public void executeUpdate(String string, String whereString) throws SQLException {
    List<?> arguments = getArguments(whereString);
    // Connection and statement are closed by try-with-resources; arguments are bound in order,
    // starting at parameter 1.
    try (Connection connection = selectorModel.getDataSource().openConnection();
        PreparedStatement prepared = connection.prepareStatement("UPDATE " + string + " WHERE " + whereString)) {
      for (int i = 0; i < arguments.size(); i++) {
        prepared.setObject(i + 1, arguments.get(i));
      }
      prepared.executeUpdate();
    }
    catch (DisyJdbcException e) {
      // Turns this library's JDBC exception into a plain SQLException, matching the declared
      // throws clause.
      throw new SQLException(e);
    }
  }

  /** Each query of this result runs to its end within its call, so none is left to stop. */
  public void stopQuery() {
  }

  @Deprecated
  public Integer getColumnNumber(String columnName) {
    // AbstractTableModel.findColumn returns -1 when no column has that name.
    return Integer.valueOf(findColumn(columnName));
  }

  public String[] getDataSourceNames() {
    return new String[] { getSelDesc().getDataSourceName() };
  }

  public IDataSourceDescription getDataSourceDescription(String dataSourceName) {
    // Only the selector's own data source name gives a description; any other name gives null.
    return getSelDesc().getDataSourceName().equals(dataSourceName) ? selectorModel.getDataSource() : null;
  }
}
