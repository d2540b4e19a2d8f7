/*
 * Presents a chosen subset of another tree table model's columns, reordered and optionally
 * renamed, over the same tree. The constructor resolves every requested column name to an index of
 * the underlying model once. Each column method then translates its projected index through that
 * map and forwards the call. Every tree method and listener method is forwarded unchanged.
 */
package de.gallanix.lib.common.model.treetable;

import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Shows the named columns of a tree table model (in the given order, under the print names).
 */
public class ProjectionTreeTableModel implements TreeTableModel {

  private final TreeTableModel model;
  /**
   * Projected column i is underlying column columnMap[i]; e.g. names ["Size", "Name"] on an
   * underlying model with columns Name, Size, Date give {1, 0}. A name listed twice maps two
   * projected columns to one underlying column.
   */
  private final int[] columnMap;
  /**
   * May be null or shorter than the column list; columns without an entry fall back to the
   * underlying name.
   */
  private final List<String> printNames;

  public ProjectionTreeTableModel(TreeTableModel model, List<String> columnNames, List<String> printNames,
      boolean ignoreCase) {
    this.model = model;
    this.printNames = printNames;
    this.columnMap = new int[columnNames.size()];
    for (int i = 0; i < columnMap.length; i++) {
      columnMap[i] = findColumn(columnNames.get(i), ignoreCase);
    }
  }

  /**
   * The first matching column wins; an unknown name makes the constructor throw
   * IllegalArgumentException, so a projection can only be built from names present at
   * construction.
   */
  private int findColumn(String name, boolean ignoreCase) {
    for (int i = 0; i < model.getColumnCount(); i++) {
      final String columnName = model.getColumnName(i);
      if (ignoreCase ? name.equalsIgnoreCase(columnName) : name.equals(columnName)) {
        return i;
      }
    }
    throw new IllegalArgumentException("Unknown column: " + name); //$NON-NLS-1$
  }

  @Override
  public int getColumnCount() {
    return columnMap.length;
  }

  @Override
  public String getColumnName(int column) {
    // E.g. print names ["Bytes"] with map {1, 0}: column 0 shows "Bytes", and column 1 falls back
    // to the underlying name of column 0.
    return printNames != null && column < printNames.size() ? printNames.get(column)
        : model.getColumnName(columnMap[column]);
  }

  @Override
  public Class getColumnClass(int column) {
    return model.getColumnClass(columnMap[column]);
  }

  @Override
  public Object getValueAt(Object node, int column) {
    return model.getValueAt(node, columnMap[column]);
  }

  @Override
  public boolean isCellEditable(Object node, int column) {
    return model.isCellEditable(node, columnMap[column]);
  }

  @Override
  public void setValueAt(Object value, Object node, int column) {
    model.setValueAt(value, node, columnMap[column]);
  }

  @Override
  public Object getRoot() {
    return model.getRoot();
  }

  @Override
  public Object getChild(Object parent, int index) {
    return model.getChild(parent, index);
  }

  @Override
  public int getChildCount(Object parent) {
    return model.getChildCount(parent);
  }

  @Override
  public boolean isLeaf(Object node) {
    return model.isLeaf(node);
  }

  @Override
  public void valueForPathChanged(TreePath path, Object newValue) {
    model.valueForPathChanged(path, newValue);
  }

  @Override
  public int getIndexOfChild(Object parent, Object child) {
    return model.getIndexOfChild(parent, child);
  }

  @Override
  public void addTreeModelListener(TreeModelListener listener) {
    // Listeners are registered on the underlying model, so the events they receive come from that
    // model.
    model.addTreeModelListener(listener);
  }

  @Override
  public void removeTreeModelListener(TreeModelListener listener) {
    model.removeTreeModelListener(listener);
  }
}
