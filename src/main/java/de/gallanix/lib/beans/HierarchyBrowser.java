package de.gallanix.lib.beans;

import de.gallanix.lib.common.model.hierarchy.HierarchyModel;
import de.gallanix.lib.common.model.table.ProjectionTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.gui.table.FilterableTable;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

/**
 * Browses the levels of a hierarchy, one filterable table per level on a tab. Selecting a row of a
 * level (single click) restricts the next level to it; the level stays shown, so a double click
 * lands on the same row.
 */
public class HierarchyBrowser extends JPanel {

  private final HierarchyModel hierarchyModel;
  private final List<String> columnNames;
  private final List<String> columnPrintNames;
  private final JTabbedPane tabbedPane = new JTabbedPane();
  private final FilterableTable[] tables;

  public HierarchyBrowser(HierarchyModel hierarchyModel, List<String> columnNames, List<String> columnPrintNames) {
    super(new BorderLayout());
    this.hierarchyModel = hierarchyModel;
    this.columnNames = columnNames;
    this.columnPrintNames = columnPrintNames;
    // The level count is read once here; later changes to the model's level count get no tab.
    tables = new FilterableTable[hierarchyModel.getLevelCount()];
    for (int level = 0; level < tables.length; level++) {
      tables[level] = new FilterableTable(null, createLevelModel(level));
      tabbedPane.addTab(hierarchyModel.getLevelName(level), tables[level]);
      // Copied to a final local so that the listener can capture it.
      final int currentLevel = level;
      tables[level].getJTable().addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
          // rowAtPoint gives -1 outside the rows; the view row is mapped to the source row,
          // because the table may be filtered.
          final int row = tables[currentLevel].getJTable().rowAtPoint(e.getPoint());
          // The last level has no next level to restrict, so clicks on it do nothing.
          if (e.getClickCount() == 1 && row >= 0 && currentLevel + 1 < tables.length) {
            selectRow(currentLevel, tables[currentLevel].getRowIndexInSrc(row));
          }
        }
      });
    }
    tabbedPane.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // getSelectedIndex is -1 when no tab is selected.
        if (tabbedPane.getSelectedIndex() >= 0) {
          HierarchyBrowser.this.hierarchyModel.setSelectedLevel(tabbedPane.getSelectedIndex());
        }
      }
    });
    add(tabbedPane, BorderLayout.CENTER);
  }

  private TableModel createLevelModel(int level) {
    final TableModel tableModel = hierarchyModel.getTableModel(level);
    // Without column names the level's model is shown as it is; columnPrintNames is used only
    // together with columnNames.
    return columnNames == null ? tableModel : new ProjectionTableModel(tableModel, columnNames, columnPrintNames, true);
  }

  /** Restricts the next level to the given row of the level's model. */
  private void selectRow(int level, int modelRow) {
    // The order matters: createLevelModel fetches the next level's model, which must reflect the
    // selection just set. Only the next level is rebuilt; deeper levels keep their current models.
    hierarchyModel.setSelectedLevel(level, TableUtilities.getRow(hierarchyModel.getTableModel(level), modelRow));
    tables[level + 1].setTableModel(createLevelModel(level + 1));
  }

  public HierarchyModel getHierarchyModel() {
    return hierarchyModel;
  }

  public FilterableTable getFilterableTable(int level) {
    // Throws ArrayIndexOutOfBoundsException outside 0 to level count minus one.
    return tables[level];
  }

  public int getSelectedLevel() {
    // Reports 0 when no tab is selected.
    return Math.max(0, tabbedPane.getSelectedIndex());
  }

  /** Back to the first level with all levels unrestricted and all filters empty. */
  public void reset() {
    for (int level = tables.length - 1; level >= 0; level--) {
      // Each level is reset in the model before its table gets a fresh model.
      hierarchyModel.resetLevel(level);
      tables[level].setTableModel(createLevelModel(level));
    }
    // With no levels there is no tab, and setSelectedIndex(0) would throw.
    if (tables.length > 0) {
      tabbedPane.setSelectedIndex(0);
    }
  }
}
