package de.gallanix.lib.gui.treetable;

import de.gallanix.lib.common.model.treetable.TreeTableModel;
import de.gallanix.lib.gui.table.FilterableTable;
import de.gallanix.lib.gui.table.SortableTreeTable;

import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeSelectionModel;

import net.gallanix.commons.swing.list.ListSelectionMode;

/** View einer TreeTable mit einem FilterableTable zum Filtern der Ansicht.
 * 
 * Die Filter-Ansicht entspricht immer einer vorgenommenen Filterung der TreeTable, hat 
 * jedoch kein aufklappbares "Overhead".
 * Selektieren der Anzeige ist sowohl über die filterTable als auch über die treeTable möglich.
 * Über die rowPaths wird die Verbindung zwischen einem Tabelleneintrag der filterTable und einem 
 * Eintrag in der treeTable hergestellt.
 */
public class FilterableTreeTable
{
  /**
   * The model whose listener is registered; setModel moves the listener from the old model to the
   * new one.
   */
  private TreeTableModel model;
  private SortableTreeTable treeTable;
  private FilterableTable filterTable;

  /**
   * One Object[] path per non-root node in depth-first order; index i is row i of filterTM.
   */
  private Vector rowPaths;

  private final FilterableTableModel filterTM;

  private TreeTableSelectablePanel treeTablePanel;
  private FilterTableSelectablePanel filterTablePanel;

  public TreeTableSelectablePanel getTreeTablePanel()
  {
    return treeTablePanel;
  }

  public FilterTableSelectablePanel getFilterTablePanel()
  {
    return filterTablePanel;
  }

  /** Ein changeEvent eines der TreeModels führt zu einem Update der filterTable
   */
  private final TreeModelListener treeModelListener = new TreeModelListener()
  {
    public void treeNodesChanged(TreeModelEvent e)
    {
      updateRowPaths();
      // rowPaths must be rebuilt before firing, or the table would read row counts and values from
      // the old list.
      filterTM.fireTableDataChanged();

    }

    public void treeNodesInserted(TreeModelEvent e)
    {
      updateRowPaths();
      filterTM.fireTableDataChanged();
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
      updateRowPaths();
      filterTM.fireTableDataChanged();
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
      updateRowPaths();
      filterTM.fireTableDataChanged();
    }
  };

  public FilterableTreeTable()
  {
    filterTM = new FilterableTableModel();
    initGUI();
  }

  /** Erzeugt FilterableTreeTable-Implementierung mit TreeTableModel model.
   */
  public FilterableTreeTable(TreeTableModel model)
  {
    this();
    setModel(model);
  }

  private void initGUI()
  {
    treeTable = new SortableTreeTable();
    treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    treeTable.getTree().getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    treeTable.getTableHeader().setReorderingAllowed(false);
    filterTable = new FilterableTable();

    treeTablePanel = new TreeTableSelectablePanel(treeTable);
    filterTablePanel = new FilterTableSelectablePanel(filterTable);
  }

  public IndexSelectablePanelContainer createPanelContainer()
  {
    IndexSelectablePanelContainer container = new IndexSelectablePanelContainer();
    container.addTab(treeTablePanel);
    container.addTab(filterTablePanel);
    return container;
  }

  /** Setzt ein andresn TreeTableModel
   */
  public void setModel(TreeTableModel model)
  {
    // Unregisters from the old model so its events no longer rebuild paths for a model that is not
    // shown.
    if (this.model != null)
    {
      this.model.removeTreeModelListener(treeModelListener);
    }
    this.model = model;
    treeTable.setOriginalTreeTableModel(model);
    // Paths are built before the structure event so the table sees the new model's rows and
    // columns.
    updateRowPaths();
    filterTM.fireTableStructureChanged();
    filterTable.setTableModel(filterTM);
    // Registered last; a null model already fails earlier, in updateRowPaths at model.getRoot().
    this.model.addTreeModelListener(treeModelListener);
  }

  /** liefert die Übersicht über die hierarchische TreeTable zurück
   */
  public SortableTreeTable getTreeTable()
  {
    return treeTable;
  }

  /** Liefert die FilterableTable - Die FilterView Implementierung über treeTable
   */
  public FilterableTable getFilterableTable()
  {
    return filterTable;
  }

  /** liefert für einen Index einer FilterTable den entsprechenden Eintrag in dem
   * Pfad auf der TreeTable sprich den Knoten den die entsprechende Tabellenzeile darstellt
   * 
   */
  public Object[] getPathForFilterRow(int row)
  {
    // The view row is converted to its source row first, because the filter table may sort or
    // filter its rows.
    return(Object[]) rowPaths.elementAt(filterTable.getRowIndexInSrc(row));
  }

  /** baut die rowPath-Liste auf
   * 
   */
  private void updateRowPaths()
  {
    // The root is not a row itself; only its descendants are added.
    rowPaths = new Vector();
    updateRowPaths(new Object[] {
        model.getRoot()
    });

  }

  /**
   * Pre-order walk: a node's path is added before its children's, so rows follow the order of a
   * fully expanded tree.
   */
  private void updateRowPaths(Object[] parentPath) {
    Object parent = parentPath[parentPath.length - 1];
    int childCount = model.getChildCount(parent);
    for (int i = 0; i < childCount; i++) {
      Object child = model.getChild(parent, i);
      // Each child gets its own copy of the path; sharing one array would make every entry end in
      // the last child visited.
      Object[] childPath = new Object[parentPath.length + 1];
      System.arraycopy(parentPath, 0, childPath, 0, parentPath.length);
      childPath[parentPath.length] = child;

      rowPaths.addElement(childPath);

      updateRowPaths(childPath);
    }
  }

  /** Inner Class, die ein TableModel der FilterTable darstellt.
   */
  private class FilterableTableModel extends AbstractTableModel
  {

    public int getRowCount()
    {
      return FilterableTreeTable.this.rowPaths.size();
    }

    public int getColumnCount()
    {
      return FilterableTreeTable.this.model.getColumnCount();
    }

    public String getColumnName(int column)
    {
      return FilterableTreeTable.this.model.getColumnName(column);
    }

    @SuppressWarnings("unchecked")
    public Class getColumnClass(int column)
    {
      Class colClass = FilterableTreeTable.this.model.getColumnClass(column);
      // The tree column type is replaced with Object so the flat table shows the node value with a
      // default renderer and not the tree renderer.
      if (colClass.equals(TreeTableModel.class))
      {
        colClass = Object.class;
      }
      return colClass;
    }

    public Object getValueAt(int row, int column)
    {
      // The last element of the path is the node this row stands for.
      Object[] path = (Object[]) FilterableTreeTable.this.rowPaths.elementAt(row);
      return FilterableTreeTable.this.model.getValueAt(path[path.length - 1], column);
    }

    public boolean isCellEditable(int row, int column)
    {
      return false;
    }
  }

  public TableModel getFilterableTableModel()
  {
    return filterTM;
  }
  
  public Vector getRowPaths()
  {
    // Returns the live list, which is replaced, not cleared, on every model change.
    return rowPaths;
  }

  public void setSelectionMode(ListSelectionMode selectionMode)
  {
    getFilterableTable().setSelectionMode(selectionMode);
    getTreeTable().setSelectionMode(selectionMode.getListSelectionMode());

  }

}
