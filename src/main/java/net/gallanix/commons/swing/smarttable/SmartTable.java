/*
 * Wraps a JTable in a scroll pane inside a BorderLayout panel and adds a button bar for the
 * actions that table action factories create. Column view settings are applied by position each
 * time the table rebuilds its columns from the model, through the overridden
 * createDefaultColumnsFromModel. The actions and buttons lists are filled in step, so entry i of
 * one belongs to entry i of the other, which setEnabled relies on. The button bar is created
 * lazily with the first action, either as a toolbar above the table or as a column to its right.
 * Row methods take and return model indexes and convert through the view.
 */
package net.gallanix.commons.swing.smarttable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.actions.ITableActionFactory;

/**
 * A table showing its model with the given column view settings (one per column), with buttons for
 * the actions of the added action factories (add, remove, move rows ...).
 */
public class SmartTable {

  /**
   * The setting at index i applies to column i; header reordering is switched off, so positions do
   * not move.
   */
  private final ITableColumnViewSettings<?>[] columnSettings;
  private final JTable table;
  private final JPanel content = new JPanel(new BorderLayout());
  private final List<Action> actions = new ArrayList<Action>();
  private final List<AbstractButton> buttons = new ArrayList<AbstractButton>();
  private boolean toolBarStyleButtons = true;
  private JComponent buttonBar;

  public SmartTable(TableModel tableModel, ITableColumnViewSettings<?>[] columnSettings) {
    Ensure.ensureArgumentNotNull(tableModel);
    Ensure.ensureArgumentNotNull(columnSettings);
    Ensure.ensureArgumentArrayContentsNotNull(columnSettings);
    // This assignment must come before the JTable is created: JTable's own constructor already
    // calls the override with its empty default model. The count is zero then.
    this.columnSettings = columnSettings;
    table = new JTable() {
      @Override
      public void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        applyColumnSettings(this);
      }
    };
    table.setModel(tableModel);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setSurrendersFocusOnKeystroke(true);
    table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE); //$NON-NLS-1$
    table.getTableHeader().setReorderingAllowed(false);
    // The visible height is clamped to between 5 and 10 rows, based on the row count at
    // construction. For example, 3 rows give 5 * rowHeight, 25 rows give 10 * rowHeight, and 7
    // rows at a row height of 16 give 112 pixels.
    int height = Math.max(5, Math.min(tableModel.getRowCount(), 10)) * table.getRowHeight();
    table.setPreferredScrollableViewportSize(new Dimension(table.getPreferredSize().width, height));
    content.add(new JScrollPane(table), BorderLayout.CENTER);
  }

  private void applyColumnSettings(JTable table) {
    // Extra settings and extra columns are both ignored; columns beyond the settings keep the
    // table defaults.
    int count = Math.min(columnSettings.length, table.getColumnModel().getColumnCount());
    for (int i = 0; i < count; ++i) {
      TableColumn column = table.getColumnModel().getColumn(i);
      column.setCellRenderer(columnSettings[i].getRenderer());
      // A null editor keeps the table's default editor for the column class.
      TableCellEditor editor = columnSettings[i].getEditor();
      if (editor != null) {
        column.setCellEditor(editor);
      }
      int width = columnSettings[i].getPreferredWidth(table);
      // A width of 0 or -1 keeps the default width.
      if (width > 0) {
        column.setPreferredWidth(width);
      }
    }
  }

  public JComponent getContent() {
    return content;
  }

  public TableModel getModel() {
    return table.getModel();
  }

  /** The table component itself, e.g. for the selection. */
  public JTable getTable() {
    return table;
  }

  /** With toolbar style (default) the actions show as small toolbar buttons above the table. */
  public void setToolBarStyleButtons(boolean toolBarStyleButtons) {
    // If a bar already exists, it is removed and rebuilt in the new style from the kept actions,
    // so the buttons keep their order and stay paired with their actions. Before any action is
    // added, only the flag changes.
    this.toolBarStyleButtons = toolBarStyleButtons;
    if (buttonBar != null) {
      content.remove(buttonBar);
      buttonBar = null;
      buttons.clear();
      for (Action action : actions) {
        addButton(action);
      }
    }
  }

  public void addActionFactory(ITableActionFactory factory) {
    Ensure.ensureArgumentNotNull(factory);
    Action action = factory.createAction(this);
    actions.add(action);
    addButton(action);
  }

  private void addButton(Action action) {
    if (buttonBar == null) {
      if (toolBarStyleButtons) {
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        buttonBar = toolBar;
        content.add(buttonBar, BorderLayout.NORTH);
      }
      else {
        // A one-column grid with 3-pixel gaps is placed at NORTH of a wrapper, so the buttons keep
        // their preferred height at the top instead of stretching along the table. buttonBar then
        // refers to the wrapper, and the grid is reached below as its first child.
        buttonBar = new JPanel(new GridLayout(0, 1, 0, 3));
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttonBar, BorderLayout.NORTH);
        content.add(east, BorderLayout.EAST);
        buttonBar = east;
      }
    }
    AbstractButton button = new JButton(action);
    if (toolBarStyleButtons) {
      ((JToolBar) buttonBar).add(button);
    }
    else {
      ((JComponent) buttonBar.getComponent(0)).add(button);
    }
    buttons.add(button);
    // Revalidating lays out the newly added button, or the new bar, within the visible content.
    content.revalidate();
  }

  public void requestFocus() {
    table.requestFocusInWindow();
  }

  public void setEnabled(boolean enabled) {
    if (!enabled && table.isEditing()) {
      // Disabling during an edit cancels the edit and drops the typed value, so the disabled table
      // is not left with an open editor.
      table.getCellEditor().cancelCellEditing();
    }
    table.setEnabled(enabled);
    for (int i = 0; i < buttons.size(); ++i) {
      // A button is enabled only when the table is being enabled and its paired action is enabled
      // as well.
      buttons.get(i).setEnabled(enabled && actions.get(i).isEnabled());
    }
  }

  /** Model index of the selected row, -1 for none. */
  public int getSelectedRow() {
    int viewRow = table.getSelectedRow();
    // A view row is converted to its model row; no selection stays -1.
    return viewRow < 0 ? -1 : table.convertRowIndexToModel(viewRow);
  }

  /** Selects the row (model index) if it exists and scrolls it into view. */
  public void selectRow(int rowIndex) {
    // An index below 0 or at or beyond the view's row count, for example -1, clears the selection
    // instead of selecting.
    if (rowIndex < 0 || rowIndex >= table.getRowCount()) {
      table.clearSelection();
      return;
    }
    int viewRow = table.convertRowIndexToView(rowIndex);
    table.setRowSelectionInterval(viewRow, viewRow);
    // Scrolls to the first cell of the row, with spacing included, so the selected row becomes
    // visible.
    table.scrollRectToVisible(table.getCellRect(viewRow, 0, true));
  }

  /** Ends a running cell edit, keeping its value. */
  public void stopEditing() {
    if (table.isEditing()) {
      // stopCellEditing keeps the typed value, but it can return false if the editor refuses that
      // value, and then editing continues.
      table.getCellEditor().stopCellEditing();
    }
  }
}
