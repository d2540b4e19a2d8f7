/*
 * Adds row insertion and removal to HierarchyModel; getLevelInHierarchy decides which level's
 * table receives a row, and setRows loads the whole hierarchy from one table.
 */
package de.gallanix.lib.common.model.hierarchy;

import de.gallanix.lib.common.model.table.TableModelRow;

import java.util.Vector;

import javax.swing.table.TableModel;

public interface MutableHierarchyModel extends HierarchyModel {
  void addToHierarchy(TableModelRow hierarchyElement);

  void addManyToHierarchy(Vector<TableModelRow> hierarchyElements);

  Vector<TableModelRow> removeFromHierarchy(int level, int[] indexes);

  Vector<TableModelRow> getRows(int level, int[] indexes);

  int getLevelInHierarchy(TableModelRow row);

  boolean isEmpty();

  void setRows(TableModel tableModel);
}
