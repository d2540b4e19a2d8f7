package de.gallanix.lib.server.db;

import de.gallanix.lib.common.model.table.SerializableAbstractTableModel;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.event.TableModelEvent;

/**
 * Default implementation of {@link JDBCAdapter}.<br>
 * Implements {@link javax.swing.table.TableModel} to be displayed directly in a {@link javax.swing.JTable}.<br>
 * Is serializable.<br>
 * <br>
 * This default implementation is using java.sql.Types to convert the SQLDataTypes:<br>
 *   to Strings:         CH,VC,LV<br>
 *   to BigDecimals:     DC,NU<br>
 */
public final class DefaultJDBCAdapter extends SerializableAbstractTableModel implements JDBCAdapter
{
    private static final long  serialVersionUID = 0L;
    
    private static Logger logger = Logging.getLogger(DefaultJDBCAdapter.class);

    protected String[]         columnNames;
    protected Class [] columnClasses;
    /**
     * Each row is a Vector with one cell per column, in the same order as columnNames.
     */
    protected Vector   rows                     = new Vector();
    private boolean    truncated                = false;
    /**
     * Shared default: column types from the meta data, with no row limit.
     */
    private static final QuerySpec defaultQuerySpec = new DefaultQuerySpec();

    /**
     * Creates an empty JDBCAdapter with the given columnNames and column classes. The rows will be empty.
     * This method should only be used by frontend code that wants to display empty tables.
     * To get a filled JDBCAdapter, use {@link #DefaultJDBCAdapter(ResultSet)} or {@link #DefaultJDBCAdapter(ResultSet, QuerySpec)}.
     * @param columnNames the names for each column
     * @param columnClasses the classes for each column
     */
    public DefaultJDBCAdapter(String[] columnNames, Class[] columnClasses)
    {
        this.columnNames = columnNames;
        this.columnClasses = columnClasses;
    }

    /**
     * Convenience constructor. Uses a default QuerySpec: column types from the meta data, limits disabled.
     * @param rs
     * @throws SQLException
     */
    public DefaultJDBCAdapter(java.sql.ResultSet rs) throws SQLException
    {
        this(rs, defaultQuerySpec);
    }

    /**
     * Reads the whole result set, up to the limit, into memory; the caller still owns rs and must
     * close it.
     */
    public DefaultJDBCAdapter(java.sql.ResultSet rs, QuerySpec spec) throws SQLException
    {
        final int columnCount;
        if (rs == null)
        {
            throw new IllegalArgumentException("ResultSet was null!");
        }
        final ResultSetMetaData meta = rs.getMetaData();
        columnCount = meta.getColumnCount();
        columnNames = new String[columnCount];
        columnClasses = new Class[columnCount];

        final boolean useMetaDataForTypes = spec.getUseMetaDataForTypes();

        final ITableModelValueConverter valueConverter = spec.getValueConverter();
        
        for (int i = 0; i < columnCount; i++)
        {
            // JDBC columns are 1-based while the table model is 0-based, hence i + 1.
            columnNames[i] = meta.getColumnName(i + 1);
            // Without meta data types every column is declared as String, even though the cell
            // values keep their JDBC types.
            Class columnClass = useMetaDataForTypes ? getClass(meta.getColumnType(i + 1)) : String.class;

            if (valueConverter != null)
            {
                // The converter may change the declared class, so it should match what
                // convertValue returns for that column.
                columnClass = valueConverter.getColumnClass(i, columnClass);
            }
            
            columnClasses[i] = columnClass;
            
        }

        // Getters are picked once per column so the row loop does not check column types for every
        // cell.
        final ResultSetObjectGetter[] resultSetObjectGetter = initResultSetObjectGetter(rs, meta, columnCount,
                valueConverter);

        this.rows = getAllRows(rs, spec, resultSetObjectGetter);

        // A null event is passed here; listeners registered later never see it.
        fireTableChanged(null);
    }

    private static interface ResultSetObjectGetter
    {
        // returns a plain vaue.
        public Object getObject() throws SQLException;
    }

    /**
     * This method iterates through the columns and creates ResultSetObjectGetter to be used by the subsequent iteration over ResultSet.
     * The ResultSetObjectGetter cover the avaialable type switches such as String and Timestamp.
     * If the Application provides an ValueConverter (optional), this converter will be applied deeply inside the getObject method.
     * @param resultSet
     * @param meta
     * @param columnCount
     * @param valueConverter (optional, may be null)
     * @return
     * @throws SQLException
     */
    private ResultSetObjectGetter[] initResultSetObjectGetter(final ResultSet resultSet, final ResultSetMetaData meta, final int columnCount,
                                                
            final ITableModelValueConverter valueConverter) throws SQLException
    {
        // Builds one getter per column, wrapping it with the converter when one is given.
        final ResultSetObjectGetter[] resultSetObjectGetter = new ResultSetObjectGetter[columnCount];

        for (int i = 0; i < columnCount; i++)
        {
            // Captured as a final local so the anonymous getters read the matching 1-based column.
            final int index = i + 1;

            ResultSetObjectGetter objectGetter;
			// LONGVARCHAR and OTHER columns are read as strings
            if (meta.getColumnType(index) == java.sql.Types.LONGVARCHAR)
                objectGetter = new ResultSetObjectGetter()
                {
                    public Object getObject() throws SQLException
                    {
                        return resultSet.getString(index);
                    }
                };
            else if (meta.getColumnType(index) == java.sql.Types.OTHER)
                objectGetter = new ResultSetObjectGetter()
                {
                    public Object getObject() throws SQLException
                    {
                        return resultSet.getString(index);
                    }
                };
            else if (meta.getColumnType(index) == java.sql.Types.DATE
                || meta.getColumnType(index) == java.sql.Types.TIMESTAMP)
            {
                objectGetter = new ResultSetObjectGetter()
                {
                    public Object getObject() throws SQLException
                    {
                        return resultSet.getTimestamp(index);
                    }
                };
            }
            else
            {
                objectGetter = new ResultSetObjectGetter()
                {
                    public Object getObject() throws SQLException
                    {
                        return resultSet.getObject(index);
                    }
                };
            }

            if (valueConverter == null)
            {
                resultSetObjectGetter[i] = objectGetter;
            }
            else
            {
                final int columnIndex = i;
                final ResultSetObjectGetter plainGetter = objectGetter;
                resultSetObjectGetter[i] = new ResultSetObjectGetter()
                {
                    public Object getObject() throws SQLException
                    {
                        // The converter gets the 0-based column index and the raw value, which may
                        // be null.
                        return valueConverter.convertValue(columnIndex, plainGetter.getObject());
                    }
                };
            }
        }
        return resultSetObjectGetter;
    }

    /**
     * This method iterates over the ResultSet and fills the cells of this TableModel.
     * The LimitMode may be used to restriect the Number of extracted rows.
     * @param resultSet
     * @param spec
     * @param resultSetObjectGetter
     * @return
     * @throws SQLException
     */
    private Vector getAllRows(ResultSet resultSet, QuerySpec spec, final ResultSetObjectGetter[] resultSetObjectGetter) throws SQLException
    {
        final int columnCount = resultSetObjectGetter.length;
        final Vector rows = new Vector();
        // Fills the rows and sets truncated when a row limit cut the result short.
        synchronized (rows)
        {
            // The limit applies only when both useLimits and resultLimitMode are set; a count of 0
            // then yields no rows.
            long max = (spec.getUseLimits() && spec.getResultLimitMode())
                    ? spec.getResultLimitCount()
                    : Long.MAX_VALUE;

            long act = 0;
            // act is checked before next() so no row past the limit is consumed; with limit 100
            // and 150 rows, exactly 100 are read.
            while (act < max && resultSet.next())
            {
                act++;
                final Vector aRow = new Vector(columnCount);
                for (int j = 0; j < columnCount; j++)
                {
                    try
                    {
                        aRow.addElement(resultSetObjectGetter[j].getObject());
                    }
                    catch (NumberFormatException nfe)
                    {
                        // The column name is added so a bad value can be traced to its field.
                        NumberFormatException nfe2 = new NumberFormatException(
                                "Could not parse value for field '"
                                        + resultSet.getMetaData().getColumnName(j + 1)
                                        + "' - probably a datatype error (please contact your administrator): "
                                        + nfe.getMessage());
                        nfe2.initCause(nfe);
                        throw nfe2;
                    }
                    catch (Exception e)
                    {
                        throw new RuntimeException("Could not read value for field '"
                                + resultSet.getMetaData().getColumnName(j + 1) + "': "
                                + e.getMessage(), e);
                    }
                }
                rows.addElement(aRow);
            }
            // One extra next() tells whether more rows existed; with limit 100 and exactly 100
            // rows, truncated stays false.
            if (act == max)
                truncated = resultSet.next(); //check if there would be another row
        }
        return rows;
    }

    /**
     * Whether or not the result set was truncated by the given limit.
     * @return whether or not the result set was truncated by the given limit.
     */
    @Override
    public boolean isTruncated()
    {
        return truncated;
    }

    /**
     * Add a row to the table model. The row must match the columnCount of this table model.
     * You must fire one table changed event per new row.
     * In some cases this may be rather costly, especially if you add several tabel rows (e.g. on limiting mode).
     * @deprecated was used for paging, use the get-rows-methods :)
     * @param aRow
     */
    @Override
    @Deprecated
	public void addRow(Vector aRow)
    {
        // No event is fired here; finish or the caller must notify listeners.
        rows.addElement(aRow);
    }

    /**
     * Fires a table changed event for the whole table.
     */
    public void finish()
    {
        fireTableChanged(null);
    }

    /**
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    @Override
	public String getColumnName(int col)
    {
        // A null column name is shown as an empty string.
        if (columnNames[col] != null)
        {
            return columnNames[col];
        }
        else
        {
            return "";
        }
    }

    /**
     * @return columnClass[column]
     * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
     */
    @Override
	public Class getColumnClass(int column)
    {
        return columnClasses[column];
    }

    // Maps a java.sql.Types value to a column class; unmapped types fall back to Object.
    private Class getClass(int SQLType)
    {
        // Declared classes should be serializable, because the model itself is serializable.
        switch (SQLType)
        {
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DECIMAL:
                return BigDecimal.class;

            case java.sql.Types.DOUBLE:
            case java.sql.Types.FLOAT:
                return Double.class;

            case java.sql.Types.REAL:
                return Float.class;

            case java.sql.Types.INTEGER:
            case java.sql.Types.TINYINT:
            case java.sql.Types.SMALLINT:
                return Integer.class;

            case java.sql.Types.BIGINT:
                return Long.class;

            case java.sql.Types.CHAR:
            case java.sql.Types.VARCHAR:
            case java.sql.Types.LONGVARCHAR:
                return String.class;

            case java.sql.Types.BIT:
                return Boolean.class;

            case java.sql.Types.TIME:
                return Time.class;

            case java.sql.Types.DATE:
                return Date.class;

            case java.sql.Types.TIMESTAMP:
                return Timestamp.class;

            // OTHER columns are read as strings, so they are declared as String.
            case java.sql.Types.OTHER:
                return String.class;

            default:
                logger.warn(createTypeMappingErrorMessage(SQLType));
                // Object is the fallback; such values may not be serializable.
                return Object.class;
        }
    }

    private String createTypeMappingErrorMessage(int SQLType)
    {
        return "Achtung: Fehlendes TypeMapping fuer SQLType:"
                + SQLType
                + "\n"
                + "Mapping zu Object, womit m\u00f6glicherweise keine Serialisierung moeglich ist.";
    }

    /**
     * @return false
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    @Override
	public boolean isCellEditable(int row, int col)
    {
        // The model is read-only for JTable editing; setValueAt still works when called directly.
        return false;
    }

    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
	public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
	public int getRowCount()
    {
        return rows.size();
    }

    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
	public Object getValueAt(int aRow, int aColumn)
    {
        Vector row = (Vector) rows.elementAt(aRow);
        return row.elementAt(aColumn);
    }

    /**
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    @Override
	public void setValueAt(Object aValue, int aRow, int aColumn)
    {
        Vector row = (Vector) rows.elementAt(aRow);
        row.setElementAt(aValue, aColumn);
        fireTableChanged(new TableModelEvent(this, aRow, aRow, aColumn));
    }
}
