/*
 * Tree table model over a root node built from the object array; every tree and cell query casts
 * the given node to IMediaArchiveNode and delegates, so every node handed back must implement it,
 * which the three node classes here do.
 */
package de.gallanix.lfu.media.archive.table;

import de.gallanix.lfu.media.archive.MediaArchiveObjectInfo;
import de.gallanix.lib.common.model.treetable.AbstractTreeTableModel;
import de.gallanix.lib.common.model.treetable.TreeTableModel;

import java.util.ArrayList;
import java.util.List;

public class MediaArchiveTreeTableModel extends AbstractTreeTableModel {

  /**
   * Column headers in display order; their count of three sets the column count, and their
   * positions match the node getValueAt indexes 0 to 2.
   */
  private List printNames = new ArrayList();

  public MediaArchiveTreeTableModel(MediaArchiveObjectInfo[] objectInfos) {
    super(new MediaArchiveRootNode(objectInfos));
    printNames.add("Objekt / Dokument");
    printNames.add("Langname");
    printNames.add("Bemerkung");
  }

  public int getChildCount(Object parent) {
    return ((IMediaArchiveNode) parent).getChildCount();
  }

  public Object getChild(Object parent, int index) {
    return ((IMediaArchiveNode) parent).getChild(index);
  }

  public int getColumnCount() {
    return printNames.size();
  }

  public String getColumnName(int column) {
    return (String) printNames.get(column);
  }

  public Class getColumnClass(int column) {
    if (column == 0) {
      // Column 0 reports TreeTableModel.class, marking it as the tree column.
      return TreeTableModel.class;
    }
    return Object.class;
  }

  public boolean isCellEditable(Object node, int column) {
    return column == 0;
  }

  public Object getValueAt(Object node, int columnIndex) {
    return ((IMediaArchiveNode) node).getValueAt(columnIndex);
  }

}
