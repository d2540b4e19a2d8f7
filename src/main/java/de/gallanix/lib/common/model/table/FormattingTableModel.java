package de.gallanix.lib.common.model.table;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.TableModel;

/**
 * FormattingTableModel provides the ability to specifically format objects contained in a
 * particular column of a <code>TableModel</code>. Invoking <code>getValueAt()</code> returns the
 * formatted object value via the <code>Format</code>'s <code>format()</code> method. Reverse
 * parsing of <code>String</code> to <code>Object</code> is not implemented.
 * <p>
 * For a <code>null</code> value in the decorated <code>TableModel</code>, a substitution value is
 * returned by <code>getValueAt()</code> if the column has a <code>Format</code> or its class is
 * <code>String</code>.
 */
public class FormattingTableModel extends DelegatingTableModel {
  /**
   * Returned for null cells when no other null value is given, so String columns show blank
   * instead of null.
   */
  private static final String EMPTY_STRING = ""; //$NON-NLS-1$

  private String nullValue; // returned by getValueAt() for null values in formatted or String columns

  private Format[] formats; // specifies format types for particular columns

  /**
   * Constructs a FormattingTableModel upon a given <code>TableModel</code>. Format elements are
   * initially set to null, and get via <code>getValueAt()</code> have no format applied. For
   * columns whose <code>Class</code> is <code>String</code>, an empty string is returned for
   * null values.
   * 
   * @param tableModel
   *          the <code>TableModel</code> wrapped by this FormattingTableModel, cannot be null
   */
  public FormattingTableModel(TableModel tableModel) {
    // Delegates so that both constructors share the same setup path.
    this(tableModel, EMPTY_STRING);
  }

  /**
   * Constructs a FormattingTableModel upon a given <code>TableModel</code>. Format elements are
   * initially set to null, and get via <code>getValueAt()</code> have no format applied. For
   * columns whose <code>Class</code> is <code>String</code>, <code>nullValue</code> is returned
   * for null values.
   * 
   * @param tableModel
   *          the <code>TableModel</code> wrapped by this FormattingTableModel, cannot be null
   * @param nullValue
   *          <code>String</code> returned when the value in an actual <code>TableModel</code>
   *          cell is <code>null</code>, can be null
   */
  public FormattingTableModel(TableModel tableModel, String nullValue) {
    // super(tableModel) ends up in setModel, which sizes formats to the model's column count
    // before any format is read.
    super(tableModel);
    setNullValue(nullValue);
  }

  /**
   * @return Class whose instances are returned by this TableModel's getValueAt() method
   */
  @Override
  public Class<?> getColumnClass(int columnIndex) {
    // A formatted column reports String.class because getValueAt then returns the result of
    // Format.format, not the source value.
    if (getFormat(columnIndex) != null) {
      // if there is a format for this column, then yes, the source TableModel's
      // column contents are possibly of a different class than "String.class".
      return String.class;
    }
    return super.getColumnClass(columnIndex);
  }

  /**
   * @param row
   *          the row whose value is to be queried, cannot be out of range
   * @param column
   *          the column whose value is to be queried, cannot be out of range
   * @return formatted value at row, column, or the null value if the underlying
   *         <code>TableModel</code> returns <code>null</code> and the column has a
   *         <code>Format</code> or is of class <code>String</code>.
   */
  @Override
  public Object getValueAt(int row, int column) {
    Object value = super.getValueAt(row, column);
    Format columnFormat = getFormat(column);
    // The String check uses the source column class rather than this model's, which is always
    // String for formatted columns.
    if (value == null && (columnFormat != null || String.class.equals(super.getColumnClass(column)))) {
      // return nullValue only if:
      // 1. the value is null
      // 2. there is a format for this column
      // OR
      // 3. the column class is String
      return nullValue;
    }
    // Without a format the source value passes through unchanged, including null in non-String
    // columns.
    if (columnFormat == null) {
      // just return a regular ol' object
      return value;
    }
    // format the value and return it as a string - parsing into an object has not yet been
    // implemented
    return columnFormat.format(value);
  }

  /**
   * @param column
   *          the index of the column
   * @return format for a given column, or null if none installed
   */
  public Format getFormat(int column) {
    // Throws ArrayIndexOutOfBoundsException for a column outside the current model's column range.
    return formats[column];
  }

  /**
   * @param column
   *          column Format element
   * @param format
   *          the Format element for this column, or null for no Format at all
   */
  public void setFormat(int column, Format format) {
    formats[column] = format;
  }

  /**
   * @return array of Format elements for columns
   */
  public Format[] getFormats() {
    // Returns the live array, so changes made by the caller affect this model directly.
    return formats;
  }

  /**
   * @param formats
   *          Format array applied to columns, must be a 1-1 correspondence with this model's
   *          column count.
   */
  public void setFormat(Format[] formats) {
    // Keeps the one-to-one rule between formats and columns, so getFormat never indexes past the
    // array for a valid column.
    if (formats.length != getColumnCount()) {
      throw new IllegalArgumentException("formats.length does not match columnCount"); //$NON-NLS-1$
    }
    // The caller's array is stored as is, so later changes to it take effect here.
    this.formats = formats;
  }

  /**
   * @return the value that is returned by getValueAt() when the underlying model's value is null
   *         and the column has a format or is of class <code>java.lang.String</code>.
   */
  public Object getNullValue() {
    return nullValue;
  }

  /**
   * @param nullValue
   *          <code>String</code> to be substituted for null values when the column has a format
   *          or its <code>Class</code> is <code>String</code>.
   */
  public void setNullValue(String nullValue) {
    this.nullValue = nullValue;
  }

  /**
   * Creates a Format[] for numeric or date columns.
   * 
   * @param tm
   *          the source <code>TableModel</code>
   * @param formatPatterns
   *          one per column, created via java.text.DecimalFormat or java.text.SimpleDateFormat
   * @return Format[] which configures columns with Format objects
   */
  public static Format[] getDefaultFormats(TableModel tm, String[] formatPatterns) {
    int columnCount = tm.getColumnCount();
    Format[] formats = new Format[columnCount];
    // With null patterns, every column gets no format: an all-null array of columnCount entries.
    if (formatPatterns == null) {
      return formats;
    }
    if (formatPatterns.length != columnCount) {
      throw new IllegalArgumentException("formatPatterns provided do not match required columnCount"); //$NON-NLS-1$
    }
    for (int i = 0; i < columnCount; i++) {
      if (formatPatterns[i] != null) {
        Class colClass = tm.getColumnClass(i);
        // Patterns for columns that are neither Number nor Date are ignored and leave that entry
        // null.
        if (Number.class.isAssignableFrom(colClass)) {
          formats[i] = new DecimalFormat(formatPatterns[i]);
        }
        else if (Date.class.isAssignableFrom(colClass)) {
          formats[i] = new SimpleDateFormat(formatPatterns[i]);
        }
      }
    }
    return formats;
  }

  /**
   * A new TableModel is set, replacing the old. Any Format[] to columns mappings in the old model
   * are replicated in the new model as much as possible.
   */
  @Override
  public void setModel(TableModel tableModel) {
    // future TableModel could have different number of columns
    Format[] newFormats = new Format[getColumnCount(tableModel)];
    if (formats != null) {
      // copy only as many formats as both models have columns
      int copyColumnCount = Math.min(formats.length, newFormats.length);
      // Example: 5 old formats and a 3-column new model keep formats 0..2; in the other direction,
      // columns 3 and 4 start with no format.
      System.arraycopy(formats, 0, newFormats, 0, copyColumnCount);
    }
    formats = newFormats;
    // Formats are resized before the delegate is replaced, since super.setModel may fire events
    // that lead listeners back into getValueAt.
    super.setModel(tableModel);
  }
}
