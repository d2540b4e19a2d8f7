/*
 * Wraps a table model in a scroll pane whose leading columns stay in view while the rest scroll
 * horizontally. With zero fixed columns it is a plain JTable in a JScrollPane. Otherwise the
 * model's columns are split by name into two ProjectionTableModels. The fixed table goes into the
 * scroll pane's row header and the other table into the main view, so vertical scrolling moves
 * both together. getContent returns the scroll pane in either case.
 */
package de.gallanix.lib.gui.table;

import de.gallanix.lib.common.model.table.ProjectionTableModel;

import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.component.IComponentContainer;

public class FixedColumnTableContainer implements IComponentContainer {

  private JScrollPane scrollPane;
  /**
   * Assigned only when fixedColumnCount is 0; with fixed columns getTableComponent returns null.
   */
  private JTable tableComponent;

  public FixedColumnTableContainer(TableModel tableModel, int fixedColumnCount) {

    if (fixedColumnCount == 0) {
      tableComponent = new JTable(tableModel);
      scrollPane = new JScrollPane(tableComponent);
    }
    else {
      // At least one column must remain scrollable, e.g. a model with 5 columns accepts counts 1
      // to 4 here.
      if (fixedColumnCount >= tableModel.getColumnCount()) {
        throw new IllegalArgumentException("fixedColumnCount: " + fixedColumnCount);
      }

      String[] fixedColumnNames = new String[fixedColumnCount];
      String[] unfixedColumnNames = new String[tableModel.getColumnCount() - fixedColumnCount];

      for (int i = 0; i < fixedColumnCount; i++) {
        fixedColumnNames[i] = tableModel.getColumnName(i);
      }
      for (int i = fixedColumnCount; i < tableModel.getColumnCount(); i++) {
        unfixedColumnNames[i - fixedColumnCount] = tableModel.getColumnName(i);
      }
      // Columns are chosen by name, e.g. fixedColumnCount 2 over columns A, B, C, D gives
      // projections [A, B] and [C, D].
      ProjectionTableModel fixedColumnTM = new ProjectionTableModel(tableModel,
          Arrays.asList(fixedColumnNames));
      ProjectionTableModel unfixedColumnTM = new ProjectionTableModel(tableModel,
          Arrays.asList(unfixedColumnNames));
      initComponents(fixedColumnTM, unfixedColumnTM);
    }
  }

  private void initComponents(TableModel fixedColumnTM, TableModel unfixedColumnTM) {
    JTable unfixedColumnTable = new JTable(unfixedColumnTM);
    // With auto-resize off, columns keep their preferred widths, so the main table scrolls
    // horizontally instead of squeezing its columns into the viewport.
    unfixedColumnTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    JTableTools.setPreferredCellSizes(unfixedColumnTable);

    JTable fixedColumnTable = new JTable(fixedColumnTM);
    fixedColumnTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    JTableTools.setPreferredCellSizes(fixedColumnTable);
    TableColumn lastFixedColumn = fixedColumnTable.getColumnModel().getColumn(
        fixedColumnTM.getColumnCount() - 1);
    lastFixedColumn.setPreferredWidth(lastFixedColumn.getPreferredWidth() + 2);
    // Both tables must share a row height so their rows line up side by side.
    fixedColumnTable.setRowHeight(unfixedColumnTable.getRowHeight());

    JViewport viewport = new JViewport();
    viewport.setView(fixedColumnTable);
    // The row header takes its width from this preferred size, so it spans exactly the fixed
    // columns.
    viewport.setPreferredSize(fixedColumnTable.getPreferredSize());

    scrollPane = new JScrollPane(unfixedColumnTable);
    scrollPane.setRowHeaderView(viewport);
    // The scroll pane shows only the main view table's header on its own, so the fixed table's
    // header is placed in the corner above the row header.
    scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, fixedColumnTable.getTableHeader());
  }

  public JComponent getContent() {
    return scrollPane;
  }

  public JTable getTableComponent() {
    return tableComponent;
  }

}
