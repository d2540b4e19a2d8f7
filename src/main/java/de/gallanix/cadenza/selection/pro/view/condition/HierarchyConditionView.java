/*
 * Shows a hierarchy condition as a hierarchy browser with one filterable table per level.
 * Double-clicking a row moves that row into the condition result. Selected and all indices are
 * taken from the table of the browser's currently selected level, as source-row indices. The
 * tables are disabled while a query runs, and the browser is reset when the condition is reset.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.lfu.sds.client.event.ConditionModelEvent;
import de.gallanix.lfu.sds.client.model.condition.HierarchyConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.server.Globals;
import de.gallanix.lib.beans.HierarchyBrowser;
import de.gallanix.lib.gui.table.FilterableTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class HierarchyConditionView extends ConditionView {

  protected HierarchyBrowser hierarchyBrowser;

  public HierarchyConditionView(
      final HierarchyConditionModel conModel,
      final ConditionViewSetup setup) {
    super(conModel, setup);
  }

  @Override
  protected JComponent createConditionPanel() {
    final HierarchyConditionModel hierarchyConModel = (HierarchyConditionModel) conModel;
    // The columns shown and their headers both come from the visible columns in the condition's
    // description.
    hierarchyBrowser = new HierarchyBrowser(
        hierarchyConModel.getHierarchyModel(),
        RepositoryUtilities.getVisibleColumnNames(hierarchyConModel.getDescription()),
        RepositoryUtilities.getVisibleColumnPrintNames(hierarchyConModel.getDescription()));
    hierarchyBrowser.setBorder(BorderFactory.createTitledBorder(getDefaultBorder(),
        conModel.getDescription().getPrintName()));
    final int numLevels = hierarchyBrowser.getHierarchyModel().getLevelCount();
    for (int i = 0; i < numLevels; i++) {
      final FilterableTable fTable = hierarchyBrowser.getFilterableTable(i);
      // Each level's table starts with the default filter type for all columns.
      fTable.setAllFilterTypes(Globals.getDefaultFilter());
      fTable.getJTable().addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(final MouseEvent e) {
          if (e.getClickCount() == 2) {
            // rowAtPoint gives -1 for a click outside any row. The view row is converted to a
            // source row because filtering can reorder and hide rows; for example, view row 0 may
            // be source row 7.
            final int row = fTable.getJTable().rowAtPoint(e.getPoint());
            if (row != -1) {
              final int[] selIndices = new int[]{fTable.getRowIndexInSrc(row)};
              moveIndicesToConditionResult(fTable, selIndices);
            }
          }
        }
      });
    }
    return hierarchyBrowser;
  }

  @Override
  public int[] getSelectedIndices() {
    // Indices are source rows of the selected level's table, not view rows.
    return getSelectedTable().getSelectedRowsInSrc();
  }

  @Override
  public int[] getAllIndices() {
    return getSelectedTable().getAllRowsInSrc();
  }

  /**
   * The browser's selected level decides which table supplies the indices.
   */
  private FilterableTable getSelectedTable() {
    final int selTableIndex = hierarchyBrowser.getSelectedLevel();
    return hierarchyBrowser.getFilterableTable(selTableIndex);
  }

  @Override
  public void setQueryRunning(final boolean running) {
    super.setQueryRunning(running);
    // Every level's table is disabled while a query runs and enabled again afterwards.
    for (int i = 0; i < hierarchyBrowser.getHierarchyModel().getLevelCount(); i++) {
      hierarchyBrowser.getFilterableTable(i).setEnabled(!running);
    }
  }

  @Override
  public void conditionReset(final ConditionModelEvent e) {
    hierarchyBrowser.reset();
  }

}
