/*
 * Read-only table model that copies a whole JDBC result set into memory at construction, so it can
 * be used and serialized after the result set is closed. The constructor reads column names and
 * classes from the metadata, or uses String for every column when the query spec turns metadata
 * types off. An optional value converter may then override each class. One value getter is built
 * per column, and rows are pulled through those getters until the spec's limit is reached,
 * recording whether more rows existed. Listeners are transient and are recreated empty after
 * deserialization.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public final class BasicJDBCAdapter implements JDBCAdapter {

  private static final long serialVersionUID = 0;

  private static Logger logger = Logging.getLogger(BasicJDBCAdapter.class);

  protected String[] columnNames;
  protected Class<?>[] columnClasses;
  protected Vector<Vector<Object>> rows = new Vector<Vector<Object>>();

  protected transient EventListenerList listenerList = new EventListenerList();

  /**
   * True only when a row limit applied and at least one row beyond it was present.
   */
  private boolean truncated = false;

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // The listener list is transient, so a fresh empty one is installed here, letting add and
    // remove work after deserialization.
    listenerList = new EventListenerList();
  }

  /**
   * Generische Resultset-getter, um Überprüfungen bei jedem get auszusparen.
   */
  private interface ResultSetObjectGetter {
    Object getObject() throws SQLException;
  }

  /**
   * Used by the ResultSet-only constructor, which takes its limit and metadata settings from
   * DefaultQuerySpec.
   */
  private static final QuerySpec defaultQuerySpec = new DefaultQuerySpec();

  /**
   * Starts with no rows and keeps the arrays as passed; getColumnCount uses columnNames while
   * getColumnClass indexes columnClasses, so both should have equal length.
   */
  public BasicJDBCAdapter(String[] columnNames, Class<?>[] columnClasses) {
    this.columnNames = columnNames;
    this.columnClasses = columnClasses;
  }

  public BasicJDBCAdapter(ResultSet resultSet) throws SQLException {
    this(resultSet, defaultQuerySpec);
  }

  public BasicJDBCAdapter(ResultSet resultSet, QuerySpec querySpec) throws SQLException {
    if (resultSet == null) {
      throw new IllegalArgumentException("ResultSet was null!");
    }
    ResultSetMetaData metaData = resultSet.getMetaData();
    int columnCount = metaData.getColumnCount();
    columnNames = new String[columnCount];
    columnClasses = new Class[columnCount];

    final boolean useMetaDataForTypes = querySpec.getUseMetaDataForTypes();
    final ITableModelValueConverter valueConverter = querySpec.getValueConverter();

    for (int column = 0; column < columnCount; column++) {
      // JDBC metadata columns are 1-based while the arrays are 0-based, so array column 0 reads
      // metadata column 1.
      columnNames[column] = metaData.getColumnName(column + 1);
      Class<?> columnClass = useMetaDataForTypes
          ? getClass(metaData.getColumnType(column + 1)) : String.class;
      if (valueConverter != null) {
        // The converter receives the 0-based index and the class chosen so far, and may return a
        // different one.
        columnClass = valueConverter.getColumnClass(column, columnClass);
      }
      columnClasses[column] = columnClass;
    }

    ResultSetObjectGetter[] resultSetObjectGetter = initResultSetObjectGetter(resultSet, metaData, columnCount,
        valueConverter);
    // Replaces the empty initial vector; the row limit and the truncated flag are settled here.
    rows = getAllRows(resultSet, querySpec, resultSetObjectGetter);
    fireTableChanged(null); // notify everyone that we have a new table

  }

  /**
   * Bestimmt für <i>alle</i> Spalten die Objektmethode, um die Werte des Resultsets zu erfragen.
   */
  private ResultSetObjectGetter[] initResultSetObjectGetter(final ResultSet resultSet, final ResultSetMetaData metaData,
    int columnCount, final ITableModelValueConverter valueConverter) throws SQLException {

    ResultSetObjectGetter[] resultSetObjectGetter = new ResultSetObjectGetter[columnCount];
    for (int i = 0; i < columnCount; i++) {
      ResultSetObjectGetter objectGetter;
      final int index = i + 1;

      // LONGVARCHAR and OTHER columns are read with getString, so their values are Strings,
      // matching the String.class that getClass reports for these types; every other column uses
      // getObject.
      if (metaData.getColumnType(index) == Types.LONGVARCHAR) { // als String lesen
        objectGetter = new ResultSetObjectGetter() {
          @Override
          public Object getObject() throws SQLException {
            return resultSet.getString(index);
          }
        };
      }
      else if (metaData.getColumnType(index) == Types.OTHER) { // als String lesen
        objectGetter = new ResultSetObjectGetter() {
          @Override
          public Object getObject() throws SQLException {
            return resultSet.getString(index);
          }
        };
      }
      else {
        objectGetter = new ResultSetObjectGetter() {
          @Override
          public Object getObject() throws SQLException {
            return resultSet.getObject(index);
          }
        };
      }

      // With a converter, each raw value passes through convertValue with the 0-based column index
      // before it is stored.
      if (valueConverter == null) {
        resultSetObjectGetter[i] = objectGetter;
      }
      else {
        final int iFinal = i;
        resultSetObjectGetter[i] = new ResultSetObjectGetter() {
          @Override
          public Object getObject() throws SQLException {
            return valueConverter.convertValue(iFinal, objectGetter.getObject());
          }
        };
      }
    }
    return resultSetObjectGetter;
  }

  /**
   * Maps a java.sql.Types code to the class reported for the column; for example, SMALLINT gives
   * Integer and NUMERIC gives BigDecimal.
   */
  private Class<?> getClass(int sqlType) {
    switch (sqlType) {
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
    case Types.OTHER: {
      return String.class;
    }
    case Types.BIT: {
      return Boolean.class;
    }
    case Types.TINYINT:
    case Types.SMALLINT:
    case Types.INTEGER: {
      return Integer.class;
    }
    case Types.BIGINT: {
      return Long.class;
    }
    case Types.REAL: {
      return Float.class;
    }
    case Types.FLOAT:
    case Types.DOUBLE: {
      return Double.class;
    }
    case Types.DECIMAL:
    case Types.NUMERIC: {
      return BigDecimal.class;
    }
    case Types.DATE: {
      return Date.class;
    }
    case Types.TIMESTAMP: {
      return Timestamp.class;
    }
    case Types.TIME: {
      return Time.class;
    }
    default: {
      // Unmapped types fall back to Object after a warning.
      logger.warn(createTypeMappingErrorMessage(sqlType));
      return Object.class;
    }
    }
  }

  private String createTypeMappingErrorMessage(int sqlType) {
    return "Achtung: Fehlendes TypeMapping fuer SQLType:" + sqlType
        + "\nMapping zu Object, womit möglicherweise keine Serialisierung moeglich ist.";
  }

  private Vector<Vector<Object>> getAllRows(ResultSet resultSet, QuerySpec querySpec,
      ResultSetObjectGetter[] resultSetObjectGetter) throws SQLException {
    int columnCount = resultSetObjectGetter.length;
    Vector<Vector<Object>> returnRows = new Vector<Vector<Object>>();
    synchronized (returnRows) {
      // Limits apply only when the spec both uses limits and has limit mode on; otherwise every
      // row is read.
      if (querySpec.getUseLimits() && querySpec.getResultLimitMode()) {
        long max = querySpec.getResultLimitCount();
        long act = 0;
        // act < max is tested before next(), so the loop never moves the cursor past the last row
        // it accepts.
        while (act < max && resultSet.next()) {
          act++;
          Vector<Object> newRow = new Vector<Object>(columnCount);
          for (int i = 0; i < columnCount; i++) {
            newRow.addElement(resultSetObjectGetter[i].getObject());
          }
          returnRows.addElement(newRow);
        }

        // Example: with max 100 and 150 rows, the loop reads 100, then one more next() finds row
        // 101, so truncated is true; with exactly 100 rows that next() returns false. When fewer
        // than max rows came back, truncated stays false.
        if (act == max) {
          truncated = resultSet.next();
        }
      }
      else {
        while (resultSet.next()) {
          Vector<Object> newRow = new Vector<Object>(columnCount);
          for (int i = 0; i < columnCount; i++) {
            newRow.addElement(resultSetObjectGetter[i].getObject());
          }
          returnRows.addElement(newRow);
        }
      }
    }
    return returnRows;
  }

  @Override
  public boolean isTruncated() {
    return truncated;
  }

  @Override
  @Deprecated
  public void addRow(@SuppressWarnings("rawtypes") Vector row) {
    rows.addElement(row);
  }

  // -----------------------------------------------------------------------
  // TableModel methods
  // -----------------------------------------------------------------------

  @Override
  public int getRowCount() {
    return rows.size();
  }

  @Override
  public int getColumnCount() {
    return columnNames.length;
  }

  @Override
  public String getColumnName(int column) {
    // A null name, whether from the metadata or from the caller's array, is shown as an empty
    // string.
    if (columnNames[column] != null) {
      return columnNames[column];
    }
    else {
      return "";
    }
  }

  @Override
  public Class<?> getColumnClass(int column) {
    return columnClasses[column];
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    return false; // wir lassen kein Editieren zu
  }

  @Override
  public Object getValueAt(int aRow, int aColumn) {
    Vector<?> row = rows.elementAt(aRow);
    return row.elementAt(aColumn);
  }

  @Override
  public void setValueAt(Object aValue, int row, int column) {
    Vector<Object> rowVector = rows.elementAt(row);
    rowVector.setElementAt(aValue, column);
    // Notifies listeners of a change to just this one cell, with first row and last row both equal
    // to row.
    fireTableChanged(new TableModelEvent(this, row, row, column));
  }

  // -----------------------------------------------------------------------
  // TableModel listener control methods
  // -----------------------------------------------------------------------

  @Override
  public void addTableModelListener(TableModelListener l) {
    listenerList.add(TableModelListener.class, l);
  }

  @Override
  public void removeTableModelListener(TableModelListener l) {
    listenerList.remove(TableModelListener.class, l);
  }

  public void fireTableChanged(TableModelEvent e) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      // getListenerList flattens class/listener pairs, so even indices hold the class and the next
      // index holds the listener; stepping by 2 visits each pair once.
      if (listeners[i] == TableModelListener.class) {
        ((TableModelListener) listeners[i + 1]).tableChanged(e);
      }
    }
  }
}
