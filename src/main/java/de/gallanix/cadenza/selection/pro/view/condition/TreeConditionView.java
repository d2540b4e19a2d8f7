/*
 * Shows a tree condition as a filterable tree table limited to the description's visible columns.
 * Two index mappings turn tree rows and filter rows into the model row stored in each node's
 * RowHolder, and selection indices are read back through the panel container. When the filter
 * table's selection changes, the matching tree path is expanded and selected on a later event. The
 * table is first sorted by column 0 ascending, then by the description's sort attribute if one is
 * set, and it is disabled while a query runs.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.server.Globals;
import de.gallanix.lib.common.model.treetable.ProjectionTreeTableModel;
import de.gallanix.lib.common.model.treetable.TreeTableModel;
import de.gallanix.lib.gui.treetable.FilterableTreeTable;
import de.gallanix.lib.gui.treetable.ITableRowIndexMapping;
import de.gallanix.lib.gui.treetable.IndexSelectablePanelContainer;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.TreePath;

public class TreeConditionView extends ConditionView {

    private IndexSelectablePanelContainer selectablePanelContainer;
    private FilterableTreeTable treeTable;

    public TreeConditionView(TreeConditionModel conModel, ConditionViewSetup setup) {
        super(conModel, setup);
    }

    @Override
    protected JComponent createConditionPanel() {
        // Names and print names are taken from the same column array, so the projection's column
        // order matches the visible columns.
        IAttributeWithMapping[] columns = getTreeConditionModel().getConditionProjectionColumns(RepositoryUtilities.getVisibleColumns(conModel.getDescription()));
        String[] names = RepositoryUtilities.getProjectionColumnNames(columns);
        String[] printNames = RepositoryUtilities.getProjectionColumnPrintNames(columns);

        TreeTableModel ttm = new ProjectionTreeTableModel(((TreeConditionModel) conModel).getTreeTableModel(), new Vector<String>(Arrays.asList(names)), new Vector<String>(
                Arrays.asList(printNames)), true);
        treeTable = new FilterableTreeTable(ttm);
        // The container created here is the source of selected and all indices later on.
        selectablePanelContainer = treeTable.createPanelContainer();

        treeTable.getTreeTablePanel().setIndexMapping(new ITableRowIndexMapping() {

            @Override
            public int getMappedIndex(int tableRowIndex) {
                JTree tree = treeTable.getTreeTable().getTree();
                // The node at the given visible tree row holds the model row index; this assumes
                // the row exists, since getPathForRow gives null for a row outside the tree.
                return ((TreeConditionModel.RowHolder) tree.getPathForRow(tableRowIndex).getLastPathComponent()).getRow();
            }

            @Override
            public int getTableRowIndex(int mappedIndex) {
                // mappedIndex is ignored: the tree follows the filter table's current selected
                // source row. Expanding and selecting run on a later event, and -1 is returned
                // either way.
                final int selRow = treeTable.getFilterableTable().getSelectedRowInSrc();
                if (selRow != -1) {
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            TreePath path = new TreePath((Object[]) treeTable.getRowPaths().elementAt(selRow));
                            treeTable.getTreeTable().getTree().makeVisible(path);
                            treeTable.getTreeTable().getTree().setSelectionPath(path);
                        }
                    });
                } else {
                    // With no selected filter row (-1), the tree selection is cleared instead.
                    treeTable.getTreeTable().getTree().clearSelection();
                }

                return -1;
            }
        });

        treeTable.getFilterTablePanel().setIndexMapping(new ITableRowIndexMapping() {

            @Override
            public int getMappedIndex(int tableRowIndex) {
                Object[] path = treeTable.getPathForFilterRow(tableRowIndex);
                // The last element of a filter row's path is its node, which holds the model row
                // index.
                return ((TreeConditionModel.RowHolder) path[path.length - 1]).getRow();
            }

            @Override
            public int getTableRowIndex(int mappedIndex) {
                return -1;
            }
        });

        // The root is hidden, but root handles stay visible so top-level nodes can still be
        // expanded.
        treeTable.getTreeTable().getTree().setRootVisible(false);
        treeTable.getTreeTable().getTree().setShowsRootHandles(true);
        // Numbers use the plain cell renderer instead of JTable's default number renderer.
        treeTable.getTreeTable().setDefaultRenderer(Number.class, new DefaultTableCellRenderer());
        // Column 0 ascending is the default order; sortTable may override it right after.
        treeTable.getTreeTable().sortByColumn(0, true);

        treeTable.getFilterableTable().setAllFilterTypes(Globals.getDefaultFilter());
        sortTable();

        return getSelectablePanelContainer().getContent();
    }

    private void sortTable() {
        // Without a sort attribute in the description, the default order is kept. Otherwise its
        // column is found by logical name among the visible columns, which sets the column index
        // passed to sortByColumn.
        IAttributeWithMapping sortAttribute = getTreeConditionModel().getTableConditionDescription().getSortByAttribute();
        if (sortAttribute != null) {
            boolean ascending = getTreeConditionModel().getTableConditionDescription().isSortAscending();
            int columnIndex = RepositoryUtilities.getVisibleColumnIndex(getTreeConditionModel().getDescription(), sortAttribute.getAttribute().getLogicalName());
            getFilterableTreeTable().getTreeTable().sortByColumn(columnIndex, ascending);
        }
    }

    private TreeConditionModel getTreeConditionModel() {
        return (TreeConditionModel) conModel;
    }

    protected JTree getTree() {
        return getFilterableTreeTable().getTreeTable().getTree();
    }

    protected FilterableTreeTable getFilterableTreeTable() {
        return treeTable;
    }

    @Override
    public int[] getSelectedIndices() {
        // Both selected and all indices come from the container's current index selection, which
        // uses the mappings above to give model row indices.
        return getSelectablePanelContainer().getSelectedIndexSelection().getSelectedIndices();
    }

    @Override
    public int[] getAllIndices() {
        return getSelectablePanelContainer().getSelectedIndexSelection().getAllIndices();
    }

    protected IndexSelectablePanelContainer getSelectablePanelContainer() {
        return selectablePanelContainer;
    }

    @Override
    public void setQueryRunning(boolean running) {
        super.setQueryRunning(running);
        // The table cannot be used while a query is running and is enabled again when it ends.
        treeTable.getFilterableTable().setEnabled(!running);
    }
}
