/*
 * Wraps a Swing TableModel as a table result, keeping per-column print names, attribute types,
 * format patterns and optional visibility flags in parallel arrays indexed by model column.
 * Constructors either take these arrays, checked against the model's column count, or derive names
 * and types from the model itself. Column attributes are built lazily on the first
 * getColumnAttribute call. They read the arrays through the fields on each call, so a later
 * setFormatPatterns is seen by attributes already created. No additional results are offered.
 */
package de.gallanix.cadenza.core.data.table;

import de.gallanix.cadenza.core.result.AbstractColumnAttribute;
import de.gallanix.cadenza.core.result.AbstractTableResult;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.lib.attribute.AttributeType;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractTableModelTableResult extends AbstractTableResult {

  private final AttributeType[] types;
  private final String[] printNames;
  /**
   * Entries may be null; the four-argument constructor fills this with one null per column.
   */
  private String[] formatPatterns;
  /**
   * Stays null until the first getColumnAttribute call builds it.
   */
  private IColumnAttribute[] columnAttributes;
  /**
   * Null means every column is visible; otherwise it holds one flag per model column.
   */
  private final boolean[] visible;

  /**
   * Passes visible as null, so every column reports itself visible.
   */
  public AbstractTableModelTableResult(TableModel model, String[] printNames, AttributeType[] types) {
    this(model, null, printNames, types);
  }

  public AbstractTableModelTableResult(
      TableModel model,
      boolean[] visible,
      String[] printNames,
      AttributeType[] types) {
    // Defaults every format pattern to null, one slot per print name.
    this(model, visible, printNames, types, new String[printNames.length]);
  }

  public AbstractTableModelTableResult(
      TableModel model,
      boolean[] visible,
      String[] printNames,
      AttributeType[] types,
      String[] formatPatterns) {
    super(model);
    this.visible = visible;
    Ensure.ensureArgumentNotNull("Cannot create table model result with null print names.", printNames); //$NON-NLS-1$
    Ensure.ensureArgumentNotNull("Cannot create table model result with null attribute types.", types); //$NON-NLS-1$
    // Each array must have exactly one entry per model column; for example, a 3-column model needs
    // printNames and types of length 3.
    Ensure.ensureArgumentEquals(
        "number of printnames and table column count must be identical", //$NON-NLS-1$
        model.getColumnCount(),
        printNames.length);
    Ensure.ensureArgumentEquals(
        "number attribute types and table column count must be identical", //$NON-NLS-1$
        model.getColumnCount(),
        types.length);
    // Visibility flags are optional, so their length is checked only when they are given.
    if (visible != null) {
      Ensure.ensureArgumentEquals(
          "number of visible and table column count must be identical", //$NON-NLS-1$
          model.getColumnCount(),
          visible.length);
    }
    this.printNames = printNames;
    this.types = types;
    this.formatPatterns = formatPatterns;
  }

  public AbstractTableModelTableResult(TableModel model) {
    // Starts with one null format pattern per model column.
    this(model, new String[model.getColumnCount()]);
  }

  public AbstractTableModelTableResult(TableModel model, String[] formatPatterns) {
    super(model);
    printNames = new String[model.getColumnCount()];
    types = new AttributeType[model.getColumnCount()];
    this.formatPatterns = formatPatterns;
    for (int index = 0; index < model.getColumnCount(); index++) {
      printNames[index] = model.getColumnName(index);
      // The type is looked up from the column's Java class, while the print name is simply the
      // model's column name.
      types[index] = AttributeType.getByClass(model.getColumnClass(index));
    }
    visible = null;
  }

  @Override
  public int getAdditionalResultCount() {
    // With a count of 0, getAdditionalResult has no valid index and throws for any call.
    return 0;
  }

  @Override
  public ITableResult getAdditionalResult(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public IColumnAttribute getColumnAttribute(int column) {
    // The index is not range checked; a column outside 0..count-1 fails on the array access.
    if (columnAttributes == null) {
      initColumnAttributes();
    }
    return columnAttributes[column];
  }

  private void initColumnAttributes() {
    columnAttributes = new IColumnAttribute[getColumnCount()];
    for (int index = 0; index < getColumnCount(); index++) {
      // Copied to a final local so each anonymous attribute captures its own index, not the loop
      // variable.
      final int columnIndex = index;
      columnAttributes[index] = new AbstractColumnAttribute() {

        @Override
        public String getName() {
          // The name always comes from the model, even when caller-supplied print names differ
          // from it.
          return getTableModel().getColumnName(columnIndex);
        }

        @Override
        public String getPrintName() {
          return printNames[columnIndex];
        }

        @Override
        public String getFormatPattern() {
          return formatPatterns[columnIndex];
        }

        @Override
        public AttributeType getType() {
          return types[columnIndex];
        }

        @Override
        public boolean isVisible() {
          // A null flag array makes every column visible.
          return visible == null || visible[columnIndex];
        }
      };
    }
  }

  /**
   * Attributes already built see the new array, since they read this field on each call.
   */
  protected void setFormatPatterns(String[] formatPatterns) {
    this.formatPatterns = formatPatterns;
  }
}
