package de.gallanix.lib.common.model.treetable;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes have values in columns; the column of class TreeTableModel shows the
 * tree itself.
 */
public interface TreeTableModel extends TreeModel {

  int getColumnCount();

  String getColumnName(int column);

  Class getColumnClass(int column);

  /**
   * Column indexes used in this package run from 0 to getColumnCount() - 1.
   */
  Object getValueAt(Object node, int column);

  boolean isCellEditable(Object node, int column);

  void setValueAt(Object value, Object node, int column);
}
