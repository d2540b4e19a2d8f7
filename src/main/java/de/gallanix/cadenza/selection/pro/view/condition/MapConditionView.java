/*
 * Shows a map condition as two tabs: the inherited table view and a map view. Two column
 * projections of the selection attributes are kept, one over the condition rows and one over the
 * result rows. Each change to the result projection is mirrored into the map layer's second
 * selection model. When the map tab is showing, selected indices come from the map's feature
 * selection instead of the table. Moves between condition and result first clear the affected rows
 * in the map layer, then delegate to the superclass.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.view.condition.map.DefaultTableConditionMapView;
import de.gallanix.cadenza.selection.pro.view.condition.table.DefaultTableConditionView;
import de.gallanix.gis.gisterm.map.layer.selection.FeatureLayerSelectionGroup;
import de.gallanix.gis.gisterm.map.layer.selection.FeatureSelectionId;
import de.gallanix.gis.gisterm.map.layer.selection.IFeatureSelectionId;
import de.gallanix.gis.gisterm.map.layer.selection.IFeatureSelectionModel;
import de.gallanix.lfu.sds.client.event.ConditionModelEvent;
import de.gallanix.lfu.sds.client.model.condition.MapConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IMapConditionDescription;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.apache.commons.collections.primitives.ArrayIntList;
import org.apache.commons.collections.primitives.IntList;

public class MapConditionView extends DefaultTableConditionView {

    private static final IResources resources = SelectionProResources.getInstance();
    /**
     * Projection of the condition result onto the selection attributes; each row's values form a
     * feature selection id in the map layer.
     */
    private TableModel layerAttributeResultTableModel;
    /**
     * Same projection over the condition's own rows, so its row indices match the condition
     * table's indices.
     */
    private TableModel layerAttributeConditionTableModel;
    private DefaultTableConditionMapView mapView;
    private JTabbedPane tabbedPane;

    public MapConditionView(MapConditionModel conModel, ConditionViewSetup setup) {
        super(conModel, setup);

        // Collects the description's selection attributes in index order; both projection models
        // use this same array, so their columns line up with the ids the map layer expects.
        final IMapConditionDescription mapConditionDescription = getMapConditionModel().getMapConditionDescription();
        IAttributeWithMapping[] selectionAttributes = new IAttributeWithMapping[mapConditionDescription.getSelectionAttributeCount()];
        for (int i = 0; i < selectionAttributes.length; i++) {
            selectionAttributes[i] = mapConditionDescription.getConditionSelectionAttribute(i);
        }
        this.layerAttributeResultTableModel = RepositoryUtilities.createProjectionColumnTableModel(selectionAttributes, conModel.getConditionResultModel().getResult());

        // Syncs once for the current result, then again on each change, so the map's second
        // selection always shows exactly the result rows; this needs mapView to exist already.
        selectInSecondSelectionModel();
        this.layerAttributeResultTableModel.addTableModelListener(new TableModelListener() {

            @Override
            public void tableChanged(TableModelEvent e) {
                selectInSecondSelectionModel();
            }
        });

        this.layerAttributeConditionTableModel = RepositoryUtilities.createProjectionColumnTableModel(selectionAttributes, conModel.getTableModel());
    }

    public TableModel getLayerAttributeConditionTableModel() {
        return layerAttributeConditionTableModel;
    }

    public TableModel getLayerAttributeResultTableModel() {
        return layerAttributeResultTableModel;
    }

    @Override
    protected JComponent createConditionPanel() {
        final JPanel panel = new JPanel(new BorderLayout());
        tabbedPane = new JTabbedPane();
        // The table tab is added first, so tab index 0 is the table; isTableVisible and setActive
        // rely on this.
        tabbedPane.addTab(resources.getString("MapConditionView.tableView"), super.createConditionPanel());

        mapView = createMapView();
        mapView.addTo(tabbedPane);

        // Switching tabs refreshes the all-down button, because isAllDownButtonEnabled depends on
        // which tab is showing.
        tabbedPane.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                updateAllDownButton();
            }
        });
        panel.add(tabbedPane, BorderLayout.CENTER);

        return panel;
    }

    /**
     * Hook for subclasses to supply another map view; called once while the condition panel is
     * built.
     */
    protected DefaultTableConditionMapView createMapView() {
        return new DefaultTableConditionMapView(getSelectorServiceToolBar(), getMapConditionModel(), getConditionMapDescription(), this);
    }

    protected final MapConditionModel getMapConditionModel() {
        return (MapConditionModel) conModel;
    }

    protected final IConditionMapDescription getConditionMapDescription() {
        return getMapConditionModel().getMapConditionDescription().getConditionMapDescription();
    }

    @Override
    public void setActive(ConditionModelEvent e) {
        // An inactive condition falls back to the table tab, so the next activation starts on the
        // table.
        if (!conModel.isActive()) {
            tabbedPane.setSelectedIndex(0);
        }

        super.setActive(e);
    }

    /**
     * Rebuilds the second selection from scratch: clear, then select one id per result row, built
     * from that row's values in column order. Marking the model as adjusting groups these changes,
     * and the finally block resets the flag even if building an id fails.
     */
    private void selectInSecondSelectionModel() {
        IFeatureSelectionModel secondSelectionModel = mapView.getLayerSelectionGroup().getLayer(0).getSelectionModel().getSecondSelectionModel();
        secondSelectionModel.setValueIsAdjusting(true);
        try {
            secondSelectionModel.clearSelection();
            for (int i = 0; i < layerAttributeResultTableModel.getRowCount(); i++) {
                IFeatureSelectionId selectionId = new FeatureSelectionId(TableUtilities.getRow(layerAttributeResultTableModel, i).getValues().toArray());
                secondSelectionModel.select(selectionId, true);
            }
        }
        finally {
            secondSelectionModel.setValueIsAdjusting(false);
        }
    }

    @Override
    public int[] getSelectedIndices() {
        if (isTableVisible()) {
            return super.getSelectedIndices();
        }

        // In the map tab, a condition row counts as selected when the id built from its projected
        // values is selected in the first layer. With no selection group the result is an empty
        // array.
        FeatureLayerSelectionGroup layerSelectionGroup = mapView.getLayerSelectionGroup();
        if (layerSelectionGroup == null) {
            return new int[0];
        }
        IFeatureSelectionModel selectionModel = layerSelectionGroup.getLayer(0).getSelectionModel().getSelectionModel();
        IntList selectedIndices = new ArrayIntList();
        final TableModel tableModel = getLayerAttributeConditionTableModel();
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            IFeatureSelectionId selectionId = new FeatureSelectionId(TableUtilities.getRow(tableModel, i).getValues().toArray());
            if (selectionModel.isSelected(selectionId)) {
                selectedIndices.add(i);
            }
        }

        return selectedIndices.toArray();
    }

    /**
     * Relies on the table being tab 0, as added in createConditionPanel.
     */
    private boolean isTableVisible() {
        return tabbedPane.getSelectedIndex() == 0;
    }

    @Override
    protected void moveToConditionResult(int[] indices) {
        // The map is cleared before the superclass call, so the indices are read against the
        // condition projection as it stood before the move.
        mapView.clearInLayer(getLayerAttributeConditionTableModel(), indices);
        super.moveToConditionResult(indices);
    }

    @Override
    public void moveFromConditionResult(int[] indices) {
        // Same order as moveToConditionResult, but the indices refer to rows of the result
        // projection.
        mapView.clearInLayer(getLayerAttributeResultTableModel(), indices);
        super.moveFromConditionResult(indices);
    }

    @Override
    protected boolean isAllDownButtonEnabled() {
        // Moving all rows down is offered only from the table tab.
        return super.isAllDownButtonEnabled() && isTableVisible();
    }

}
