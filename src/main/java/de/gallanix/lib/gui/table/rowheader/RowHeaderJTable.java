/*
 * A JTable with a numbered row header and column headers that sort on click. A private one-column
 * table backed by RowHeaderModel shows 1-based row numbers and becomes the scroll pane's row
 * header when this table is the view of a JScrollPane. Header clicks go through SortHandler to a
 * pluggable Sorter. The isSorting flag set during the sort keeps the column model and the cell
 * sizes as they are while the sorter changes the model. A single shared SortButtonRenderer draws
 * every column header and shows the sorted column and its direction.
 */
package de.gallanix.lib.gui.table.rowheader;

import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.gui.table.BugFixedJTable;
import de.gallanix.lib.gui.table.JTableTools;
import de.gallanix.lib.gui.table.ToolTipProvidedJTable;
import de.gallanix.lib.gui.table.renderer.DecoratingTableCellRendererFactory;
import de.gallanix.lib.gui.table.renderer.SortButtonRenderer;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.ClipboardUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.color.SwingColors;
import net.gallanix.commons.swing.table.ITableHeaderToolTipProvider;

public class RowHeaderJTable extends ToolTipProvidedJTable {

  private final static Logger logger = Logging.getInternalLogger(RowHeaderJTable.class);

  /**
   * These fields are assigned in initializeLocalVars, which JTable's constructor calls before this
   * class's field initializers run. Because they have no initializers of their own, the values set
   * there are kept.
   */
  private TableModel rowHeaderModel;
  private RowHeader rowHeader;
  private String cornerTitle;
  private RowHeaderSelectionHandler rowHeaderSelectionHandler;
  private ColumnHeaderSelectionHandler columnHeaderSelectionHandler;
  private final SortHandler sortHandler;
  private SortButtonRenderer sortableColumnCellRenderer;
  /**
   * Model index of the column shown as sorted, or -1 when none; every model change resets it to
   * -1.
   */
  private int sortedColumnIndex = -1;
  private boolean sortedAscending;
  /**
   * True only while Sorter.sort runs; createDefaultColumnsFromModel and updatePreferedCellSizes
   * both check it.
   */
  private boolean isSorting;

  public RowHeaderJTable() {
    this(null);
  }

  /**
   * Registers the copy action, the header sort listener and the right-alignment renderer factory.
   * The sorter itself comes later through setSorter, and header clicks do nothing until it is set.
   */
  public RowHeaderJTable(TableModel tableModel) {
    super(tableModel);
    ClipboardUtilities.addCopyAction(this, false);

    sortHandler = new SortHandler();
    getTableHeader().addMouseListener(sortHandler);

    addCellRendererFactory(new RowHeaderJTableCellRendererFactory(this));
  }

  @Override
  protected void initializeLocalVars() {
    // The row header is built before the rest of JTable's setup so that the overridden
    // setRowSelectionAllowed, reached during that setup, can attach its listener to it.
    rowHeaderModel = new RowHeaderModel();
    rowHeader = new RowHeader(rowHeaderModel);
    super.initializeLocalVars();

    // Columns keep their own widths with no auto-resize. Rows and columns both allow multiple
    // interval selection so header clicks can extend a selection, and cell selection is enabled.
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    getTableHeader().getColumnModel().getSelectionModel().setSelectionMode(
        ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    setCellSelectionEnabled(true);
  }

  @Override
  public void createDefaultColumnsFromModel() {
    TableColumnModel oldModel = getColumnModel();
    TableModel tableModel = getModel();

    // During a sort, the existing column model is kept if the column count is unchanged and every
    // current header name is still found in the model, so column order and widths survive. For
    // example, headers A,B against a sorted model with B,A are both found and nothing is rebuilt.
    // Otherwise the columns are recreated and every header gets the sort renderer again. Header
    // values are cast to String.
    if (isSorting && oldModel != null && tableModel != null
        && tableModel.getColumnCount() == oldModel.getColumnCount()) {
      boolean keepColumnModel = true;

      for (int i = 0; i < oldModel.getColumnCount(); i++) {
        TableColumn column = oldModel.getColumn(i);
        String columnName = (String) column.getHeaderValue();
        int columnIndex = TableUtilities.getColumnIndex(
            tableModel,
            columnName);
        if (columnIndex == -1) {
          keepColumnModel = false;
          break;
        }
      }
      if (keepColumnModel) {
        return;
      }
    }

    super.createDefaultColumnsFromModel();
    initHeaderRenderers();
  }

  private void initHeaderRenderers() {
    TableColumnModel colModel = getColumnModel();
    for (int i = 0; i < colModel.getColumnCount(); i++) {
      TableColumn column = colModel.getColumn(i);
      column.setHeaderRenderer(getSortableColumnCellRenderer());
    }
  }

  /**
   * Created on first use; every column header shares this instance, so setting the sorted column
   * on it changes all headers at once.
   */
  private SortButtonRenderer getSortableColumnCellRenderer() {
    if (sortableColumnCellRenderer == null) {
      sortableColumnCellRenderer = new SortButtonRenderer();
    }
    return sortableColumnCellRenderer;
  }

  @Override
  protected void createDefaultRenderers() {
    super.createDefaultRenderers();

    // Passes the per-class renderer map that JTable has just filled to the decorating factory.
    new DecoratingTableCellRendererFactory().createTableCellRenderers(
        this,
        defaultRenderersByColumnClass);
  }

  public int getSortedColumnIndex() {
    return sortedColumnIndex;
  }

  /**
   * Records the sorted column as a model index (-1 for none), pushes it and the direction to the
   * shared header renderer, and repaints the header if one is installed.
   */
  public void setSortOption(int sortedColumnIndex, boolean sortedAscending) {
    this.sortedColumnIndex = sortedColumnIndex;
    this.sortedAscending = sortedAscending;
    SortButtonRenderer renderer = getSortableColumnCellRenderer();
    renderer.setSortedColumn(sortedColumnIndex);
    renderer.setAscending(sortedAscending);
    JTableHeader tableHeader = getTableHeader();
    if (tableHeader != null) {
      tableHeader.repaint();
    }
  }

  private final class SortHandler extends MouseAdapter {

    private Sorter sorter;

    public void setSorter(Sorter sorter) {
      this.sorter = sorter;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
      if (sorter == null) {
        return;
      }

      JTableHeader header = getTableHeader();
      int columnIndex = header.columnAtPoint(evt.getPoint());
      if (columnIndex == -1) {
        return;
      }
      String columnName = (String) header.getColumnModel().getColumn(columnIndex).getHeaderValue();
      if (columnName == null) {
        return;
      }
      boolean sortAscending = true;
      columnIndex = convertColumnIndexToModel(columnIndex);

      // A second click on the column already sorted flips the direction, and a click on any other
      // column sorts ascending. sortedColumnIndex holds a model index, hence the conversion just
      // above.
      if (sortedColumnIndex == columnIndex) {
        sortAscending = !sortedAscending;
      }
      // If the sorter changes the model, tableChanged resets the sort option to -1, so the option
      // is set again here only after success. A RuntimeException from the sorter is logged, and
      // the indicator stays as tableChanged left it.
      try {
        isSorting = true;
        boolean sortedSuccessfully = sorter.sort(RowHeaderJTable.this, columnName, sortAscending);
        if (sortedSuccessfully) {
          setSortOption(columnIndex, sortAscending);
        }
      }
      catch (RuntimeException e) {
        logger.warn(e.getMessage(), e);
        return;
      }
      finally {
        isSorting = false;
      }
    }
  }

  public void setSorter(Sorter sorter) {
    sortHandler.setSorter(sorter);
  }

  /**
   * Any model change clears the sort indicator and recomputes cell sizes; the sizes are skipped
   * while isSorting is set.
   */
  @Override
  public void tableChanged(TableModelEvent tableModelEvent) {
    super.tableChanged(tableModelEvent);
    setSortOption(-1, true);
    updatePreferedCellSizes();
  }

  /**
   * One-column model for the row header whose row count follows the main table. Each value is the
   * 1-based row number as text (row 0 shows "1"), and the column name is cornerTitle. It listens
   * to the model present when it is built and turns every change into a full data change.
   */
  private class RowHeaderModel extends AbstractTableModel implements TableModelListener {

    private RowHeaderModel() {
      getModel().addTableModelListener(this);
    }

    @Override
    public int getRowCount() {
      return RowHeaderJTable.this.getRowCount();
    }

    @Override
    public int getColumnCount() {
      return 1;
    }

    @Override
    public String getColumnName(int columnIndex) {
      return cornerTitle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class getColumnClass(int columnIndex) {
      return String.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      return String.valueOf(rowIndex + 1); // start with 1 not 0
    }

    @Override
    public void tableChanged(TableModelEvent e) {
      fireTableDataChanged();
    }

  }

  /**
   * Sizes the main table's cells through JTableTools and then the row header's cells.
   */
  public void updatePreferedCellSizes() {
    // rowHeader is still null while the superclass constructor runs
    if (rowHeader != null && !isSorting) {
      JTableTools.setPreferredCellSizes(this, true, 30);
      JTableTools.setColumnsMaximumPreferredWidth(
          this,
          "123456789012345678901234567890123456789012345678901234567890...");
      rowHeader.updatePreferedCellSizes();
    }
  }

  /**
   * A non-selectable, non-focusable table styled with the header colours and font. Its viewport
   * width is pinned to its preferred width so the number column shows in full.
   */
  private final class RowHeader extends BugFixedJTable {

    private RowHeader(TableModel rowHeaderModel) {
      super(rowHeaderModel);

      setRowSelectionAllowed(false);
      setColumnSelectionAllowed(false);
      LookAndFeel.installColorsAndFont(
          this,
          "TableHeader.background",
          "TableHeader.foreground",
          "TableHeader.font");

      setIntercellSpacing(new Dimension(0, 0));
      Dimension d = getPreferredScrollableViewportSize();
      d.width = getPreferredSize().width;
      setPreferredScrollableViewportSize(d);

      setDefaultRenderer(String.class, new RowHeaderRenderer());

      JTableHeader corner = getTableHeader();
      corner.setReorderingAllowed(false);
      corner.setResizingAllowed(true);
    }

    @Override
    public boolean isFocusTraversable() {
      return false;
    }

    /**
     * Copies the main table's row height so each number lines up with its row, then sets the
     * viewport to the new preferred width. A row height of 0 or less leaves everything unchanged.
     */
    public void updatePreferedCellSizes() {
      int rowHeight = RowHeaderJTable.this.getRowHeight();
      if (rowHeight > 0) {
        JTableTools.setPreferredCellSizes(this, false, getRowCount() - 1, getRowCount());
        setRowHeight(rowHeight);
        Dimension d = getPreferredScrollableViewportSize();
        d.width = getPreferredSize().width;
        setPreferredScrollableViewportSize(d);
      }
    }

  }

  /**
   * Renders row numbers like header cells for both JTable and JList; with a null table or list it
   * uses the table header colours and font.
   */
  static class RowHeaderRenderer extends DefaultTableCellRenderer
      implements
        ListCellRenderer {

    protected Border noFocusBorder;
    protected Border focusBorder;

    public RowHeaderRenderer() {
      setOpaque(true);
      setBorder(noFocusBorder);
    }

    /**
     * Both borders come from the look-and-feel's header cell border and are re-read on each UI
     * change, so focused and unfocused cells look the same.
     */
    @Override
    public void updateUI() {
      super.updateUI();
      Border cellBorder = UIManager.getBorder("TableHeader.cellBorder");
      noFocusBorder = cellBorder;
      focusBorder = cellBorder;
    }

    @Override
    public Component getListCellRendererComponent(
        JList list,
        Object value,
        int index,
        boolean selected,
        boolean focused) {
      if (list != null) {
        if (selected) {
          setBackground(list.getSelectionBackground());
          setForeground(list.getSelectionForeground());
        }
        else {
          setBackground(list.getBackground());
          setForeground(list.getForeground());
        }
        setFont(list.getFont());
        setEnabled(list.isEnabled());
      }
      else {
        setBackground(SwingColors.getTableHeaderBackgroundColor());
        setForeground(SwingColors.getTableHeaderForegroundColor());
        setFont(UIManager.getFont("TableHeader.font"));
        setEnabled(true);
      }

      if (focused) {
        setBorder(focusBorder);
      }
      else {
        setBorder(noFocusBorder);
      }
      setValue(value);
      return this;
    }

    @Override
    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean selected,
        boolean focused,
        int row,
        int column) {
      if (table != null) {
        if (selected) {
          setBackground(table.getSelectionBackground());
          setForeground(table.getSelectionForeground());
        }
        else {
          setBackground(table.getBackground());
          setForeground(table.getForeground());
        }
        setFont(table.getFont());
        setEnabled(table.isEnabled());
      }
      else {
        setBackground(SwingColors.getTableHeaderBackgroundColor());
        setForeground(SwingColors.getTableHeaderForegroundColor());
        setFont(UIManager.getFont("TableHeader.font"));
        setEnabled(true);
      }

      if (focused) {
        setBorder(focusBorder);
      }
      else {
        setBorder(noFocusBorder);
      }
      setValue(value);
      return this;
    }
  }

  public void setCornerTitle(String cornerTitle) {
    this.cornerTitle = cornerTitle;
  }

  /**
   * Runs when the table is added to a container, and installs the row header only when this table
   * is the view of a scroll pane's viewport. The corner shows the row header's header only if
   * cornerTitle is already set, so setCornerTitle has to be called before the table goes into the
   * scroll pane.
   */
  @Override
  protected void configureEnclosingScrollPane() {
    super.configureEnclosingScrollPane();
    Container p = getParent();
    if (p instanceof JViewport) {
      Container gp = p.getParent();
      if (gp instanceof JScrollPane) {
        JScrollPane scrollPane = (JScrollPane) gp;
        JViewport viewport = scrollPane.getViewport();
        if (viewport == null || viewport.getView() != this) {
          return;
        }
        scrollPane.setRowHeaderView(rowHeader);
        if (cornerTitle != null) {
          scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, rowHeader.getTableHeader());
        }
      }
    }
  }

  /**
   * Attaches the row header click handler at most once while row selection is allowed, and removes
   * it when row selection is switched off.
   */
  @Override
  public void setRowSelectionAllowed(boolean allowed) {
    super.setRowSelectionAllowed(allowed);
    if (allowed) {
      if (rowHeaderSelectionHandler == null) {
        rowHeaderSelectionHandler = new RowHeaderSelectionHandler(rowHeader, this);
        rowHeader.addMouseListener(rowHeaderSelectionHandler);
      }
    }
    else {
      if (rowHeaderSelectionHandler != null) {
        rowHeader.removeMouseListener(rowHeaderSelectionHandler);
        rowHeaderSelectionHandler = null;
      }
    }
  }

  /**
   * Same pattern for the column header click handler, which is attached to the main table's
   * header.
   */
  @Override
  public void setColumnSelectionAllowed(boolean allowed) {
    super.setColumnSelectionAllowed(allowed);
    JTableHeader tableHeader = getTableHeader();
    if (allowed) {
      if (columnHeaderSelectionHandler == null) {
        columnHeaderSelectionHandler = new ColumnHeaderSelectionHandler(this);
        tableHeader.addMouseListener(columnHeaderSelectionHandler);
      }
    }
    else {
      if (columnHeaderSelectionHandler != null) {
        tableHeader.removeMouseListener(columnHeaderSelectionHandler);
        columnHeaderSelectionHandler = null;
      }
    }
  }

  /**
   * Measures the cells again after a look-and-feel change so the sizes follow the new fonts and
   * borders.
   */
  @Override
  public void updateUI() {
    super.updateUI();
    updatePreferedCellSizes();
  }

  /**
   * The provider goes to the shared header renderer, so it applies to every column header.
   */
  public void setTableHeaderToolTipProvider(
      ITableHeaderToolTipProvider tableHeaderToolTipProvider) {
    Ensure.ensureArgumentNotNull(tableHeaderToolTipProvider);

    getSortableColumnCellRenderer().setTableHeaderToolTipProvider(tableHeaderToolTipProvider);
  }

  /**
   * Receives the table, the clicked column's header name and the direction; returning false leaves
   * the sort indicator unchanged.
   */
  public interface Sorter {

    boolean sort(JTable table, String columnName, boolean ascending);
  }
}
