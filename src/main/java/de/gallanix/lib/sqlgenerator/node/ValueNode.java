/*
 * Holds one or more value rows as a table model, with a condition type and a function name for
 * each column. Splitting, extracting and stacking never copy cells. Each result wraps the original
 * model in a view that shifts rows or columns, or that appends a second model below it. Reads go
 * through getElementAt, which turns plain dates into SQL dates, and equals and hashCode both use
 * it, so they agree.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.ConditionValueType;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

import java.util.Date;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.ObjectUtilities;

public class ValueNode extends ExpressionNode {

  /**
   * Rows are elements and columns are element positions; types and functions hold one entry per
   * column, indexed by the same column number.
   */
  private final TableModel tableModel;
  private final ConditionValueType[] types;
  private final String[] functions;

  /**
   * A one-row, one-column model for a single value.
   */
  private static class SingleValueTableModel extends AbstractTableModel {
    Object value;

    SingleValueTableModel(final Object value) {
      this.value = value;
    }

    @Override
    public int getRowCount() {
      return 1;
    }

    @Override
    public int getColumnCount() {
      return 1;
    }

    @Override
    public Object getValueAt(final int row, final int column) {
      // Any cell other than (0,0) throws, matching the 1 by 1 size reported above.
      if ((row == 0) && (column == 0)) {
        return value;
      } else {
        throw new ArrayIndexOutOfBoundsException();
      }
    }

  }

  /**
   * View exposing length columns from start onward; column c reads column c plus start of the
   * wrapped model, with all its rows.
   */
  private static class ShiftedColumnsValueTableModel extends AbstractTableModel {

    TableModel data;
    int start;
    int length;

    ShiftedColumnsValueTableModel(final TableModel data, final int start, final int length) {
      this.data = data;
      this.start = start;
      this.length = length;
    }

    @Override
    public int getRowCount() {
      return data.getRowCount();
    }

    @Override
    public int getColumnCount() {
      return length;
    }

    @Override
    public Object getValueAt(final int row, final int column) {
      return data.getValueAt(row, column + start);
    }

  }

  /**
   * View exposing length rows from start onward; row r reads row r plus start, with all columns.
   */
  private static class ShiftedRowsValueTableModel extends AbstractTableModel {

    TableModel data;
    int start;
    int length;

    ShiftedRowsValueTableModel(final TableModel data, final int start, final int length) {
      this.data = data;
      this.start = start;
      this.length = length;
    }

    @Override
    public int getRowCount() {
      return length;
    }

    @Override
    public int getColumnCount() {
      return data.getColumnCount();
    }

    @Override
    public Object getValueAt(final int row, final int column) {
      return data.getValueAt(row + start, column);
    }

  }

  /**
   * View placing the bottom model's rows after the top's; the column count comes from the top
   * model alone.
   */
  private static class StackedValueTableModel extends AbstractTableModel {

    private final TableModel top;
    private final TableModel bottom;

    StackedValueTableModel(final TableModel top, final TableModel bottom) {
      this.top = top;
      this.bottom = bottom;
    }

    @Override
    public int getRowCount() {
      return top.getRowCount() + bottom.getRowCount();
    }

    @Override
    public int getColumnCount() {
      return top.getColumnCount();
    }

    @Override
    public Object getValueAt(final int row, final int column) {
      final int topRowCount = top.getRowCount();
      // With two top rows, row 3 maps to bottom row 1.
      if (row >= topRowCount) {
        return bottom.getValueAt(row - topRowCount, column);
      } else {
        return top.getValueAt(row, column);
      }
    }

  }

  public ValueNode(final Object value, final ConditionValueType type, final String function) {
    // Builds a 1 by 1 model with one type and one function.
    this(new SingleValueTableModel(value), new ConditionValueType[] { type }, new String[] { function });
  }

  /**
   * getType and getFunction index the arrays by column, so each needs at least as many entries as
   * the model has columns.
   */
  public ValueNode(
      final TableModel tableModel,
      final ConditionValueType[] types,
      final String[] functions) {
    this.types = types;
    this.tableModel = tableModel;
    this.functions = functions;
  }

  /**
   * Returns two views: the length columns from start, and all columns after them to the end. With
   * 5 columns, start 1 and length 2, the halves hold columns 1-2 and 3-4, and column 0 is in
   * neither. If start plus length exceeds the column count, arraycopy throws
   * IndexOutOfBoundsException.
   */
  public ValueNode[] splitColumns(final int start, final int length) {
    final ValueNode[] values = new ValueNode[2];
    final ConditionValueType[] types1 = new ConditionValueType[length];
    System.arraycopy(types, start, types1, 0, length);
    final String[] functions1 = new String[length];
    System.arraycopy(functions, start, functions1, 0, length);
    final ConditionValueType[] types2 = new ConditionValueType[getElementSize() - (start + length)];
    System.arraycopy(
        types,
        start + length,
        types2,
        0,
        getElementSize() - (start + length));
    final String[] functions2 = new String[getElementSize() - (start + length)];
    System.arraycopy(
        functions,
        start + length,
        functions2,
        0,
        getElementSize() - (start + length));

    values[0] =
        new ValueNode(
            new ShiftedColumnsValueTableModel(tableModel, start, length),
            types1,
            functions1);
    values[1] =
        new ValueNode(
            new ShiftedColumnsValueTableModel(
                tableModel,
                start + length,
                getElementSize() - (start + length)),
            types2,
            functions2);
    return values;
  }

  /**
   * One single-column node per column, in order.
   */
  public ValueNode[] splitColumns() {
    final int numColumns = getElementSize();
    final ValueNode[] values = new ValueNode[numColumns];
    for (int i = 0; i < numColumns; i++) {
      values[i] = extractColumn(i);
    }
    return values;
  }

  public ValueNode extractColumn(final int columnIndex) {
    return new ValueNode(
        new ShiftedColumnsValueTableModel(tableModel, columnIndex, 1),
        new ConditionValueType[] { types[columnIndex] },
        new String[] { functions[columnIndex] });

  }

  /**
   * Like the column split but over rows: with 5 rows, start 1 and length 2, the parts hold rows
   * 1-2 and 3-4, and row 0 is left out. Both parts share this node's types and functions arrays.
   */
  public ValueNode[] splitRows(final int start, final int length) {
    final ValueNode[] values = new ValueNode[2];

    values[0] =
        new ValueNode(new ShiftedRowsValueTableModel(tableModel, start, length), types, functions);
    values[1] =
        new ValueNode(
            new ShiftedRowsValueTableModel(
                tableModel,
                start + length,
                getElementCount() - (start + length)),
            types,
            functions);
    return values;
  }

  public ValueNode extractRow(final int rowIndex) {
    // A one-row view sharing this node's types and functions.
    return new ValueNode(new ShiftedRowsValueTableModel(tableModel, rowIndex, 1), types, functions);
  }

  /**
   * The result keeps this node's types and functions; the bottom node's are not consulted, so its
   * columns should line up with these.
   */
  public ValueNode stack(final ValueNode bottom) {
    return new ValueNode(
        new StackedValueTableModel(tableModel, bottom.tableModel),
        types,
        functions);
  }

  public int getElementCount() {
    return tableModel.getRowCount();
  }

  public int getElementSize() {
    return tableModel.getColumnCount();
  }

  public Object getElementAt(final int row, final int col) {
    Object value = tableModel.getValueAt(row, col);
    // Plain java.util.Date values are converted to java.sql.Date; a date that is already a
    // java.sql.Date, Timestamp or Time is returned unchanged.
    if ((value instanceof Date) && !(value instanceof java.sql.Date) && !(value instanceof java.sql.Timestamp)
        && !(value instanceof java.sql.Time)) {
      value = new java.sql.Date(((Date) value).getTime());
    }
    return value;
  }

  public ConditionValueType getType(final int col) {
    return types[col];
  }

  public String getFunction(final int col) {
    return functions[col];
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitValueNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

  @Override
  public int hashCode() {
    // Sums the hashes of every cell, read through getElementAt, then adds those of each column's
    // function and type.
    int hashCode = 0;
    for (int i = 0; i < getElementCount(); i++) {
      for (int j = 0; j < getElementSize(); j++) {
        hashCode += ObjectUtilities.getHashCode(getElementAt(i, j));
      }
    }
    for (int j = 0; j < getElementSize(); j++) {
      hashCode += ObjectUtilities.getHashCode(functions[j]);
      hashCode += ObjectUtilities.getHashCode(types[j]);
    }
    return hashCode;
  }

  @Override
  public boolean equals(final Object obj) {
    // Compares row and column counts first, then each cell through getElementAt, then each
    // column's function and type, returning false at the first difference.
    if (!(obj instanceof ValueNode)) {
      return false;
    }
    final ValueNode valueNode = (ValueNode) obj;
    if (getElementCount() != valueNode.getElementCount()) {
      return false;
    }
    if (getElementSize() != valueNode.getElementSize()) {
      return false;
    }

    for (int i = 0; i < getElementCount(); i++) {
      for (int j = 0; j < getElementSize(); j++) {
        if (!ObjectUtilities.equals(getElementAt(i, j), valueNode.getElementAt(i, j))) {
          return false;
        }
      }
    }
    for (int j = 0; j < getElementSize(); j++) {
      if (!ObjectUtilities.equals(functions[j], valueNode.functions[j])) {
        return false;
      }
      if (!ObjectUtilities.equals(types[j], valueNode.types[j])) {
        return false;
      }
    }
    return true;
  }
}
