/*
 * Lets the user draw a polygon or bounding box on a map and turn the drawn geometries into
 * condition results. The map and its edit toolbar show only while the condition is active;
 * activation toggles them through a model listener. The down and all-down controls stay disabled
 * until a geometry is selected in the geometry selection model. All selected geometries act as one
 * pseudo-row with index 0. Moving a result back reads its stored string and places it in the
 * editor again.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Polygon;

import de.gallanix.cadenza.selection.pro.view.condition.map.ConditionMapView;
import de.gallanix.cadenza.selection.pro.view.condition.polygon.IGeometrySelectionListener;
import de.gallanix.cadenza.selection.pro.view.condition.polygon.PolygonConditionGeometrySelectionModel;
import de.gallanix.cadenza.selection.pro.view.condition.polygon.PolygonConditionToolBar;
import de.gallanix.gis.gisterm.file.extension.IGisFileTypeProvider;
import de.gallanix.gis.gisterm.pro.mode.edit.EditDisplayModeAction;
import de.gallanix.gis.gisterm.pro.mode.edit.EditGeometryType;
import de.gallanix.gis.gisterm.pro.mode.edit.dialog.NoEditDialogFactory;
import de.gallanix.lfu.sds.client.event.ConditionModelAdapter;
import de.gallanix.lfu.sds.client.event.ConditionModelEvent;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;
import de.gallanix.lfu.sds.client.model.condition.polygon.EnvelopeStringConverter;
import de.gallanix.lfu.sds.client.model.selector.context.IConditionContainerModelContext;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.PolygonType;
import de.gallanix.lib.common.model.table.IMutableTableModel;

import gis.geometry.util.GeometryWKTInput;
import gis.gisterm.map.GisView;

import javax.swing.JComponent;

public class PolygonConditionView extends ConditionView {

    private GisView gisView;
    private PolygonConditionToolBar toolBar;
    private PolygonConditionGeometrySelectionModel geometrySelectionModel;

    public PolygonConditionView(PolygonConditionModel conModel, ConditionViewSetup setup) {
        super(conModel, setup);
        conModel.addConditionModelListener(new ConditionModelAdapter() {

            @Override
            public void setActive(ConditionModelEvent e) {
                // Keeps the map and its toolbar in step with each later change of the condition's
                // active state.
                setMapVisible(PolygonConditionView.this.conModel.isActive());
            }
        });

        // The listener reacts only to later changes, so a condition that starts out active is
        // shown here.
        if (conModel.isActive()) {
            setMapVisible(true);
        }
        // Nothing is drawn yet, so moving down is off; the geometry selection listener enables it
        // later.
        downButton.setEnabled(false);
        allDownAction.setEnabled(false);
    }

    @Override
    protected boolean isSettingsRepositoryPersistenceEnabled() {
        return true;
    }

    @Override
    protected JComponent createConditionPanel() {
        // The gis view is assigned first because initEditDisplayMode and the toolbar both use it.
        gisView = ConditionMapView.createGisView(conModel);
        final EditDisplayModeAction editModeAction = initEditDisplayMode();
        final PolygonConditionModel polygonConditionModel = (PolygonConditionModel) conModel;
        final IConditionContainerModelContext conditionContext = polygonConditionModel.getSelectorModel().getContext();
        IGisFileTypeProvider gisFileTypeProvider = conditionContext.getGisConditionContext().getGisFileTypeProvider();
        toolBar = new PolygonConditionToolBar(gisView, editModeAction, gisFileTypeProvider);

        // The selection model works on the edit action's data and geometry type, so the selection
        // follows what the user draws.
        geometrySelectionModel = new PolygonConditionGeometrySelectionModel(editModeAction.getModel().getData(), editModeAction.getModel().getOptions()
            .getEditGeometryType(), gisView);
        geometrySelectionModel.addGeometrySelectionListener(new IGeometrySelectionListener() {

            @Override
            public void geometrySelectionChanged() {
                // Both down controls follow whether a geometry is currently selected.
                boolean enabled = geometrySelectionModel.isGeometrySelected();
                downButton.setEnabled(enabled);
                allDownAction.setEnabled(enabled);
            }
        });

        return ConditionMapView.createGisViewPanel(gisView);
    }

    private EditDisplayModeAction initEditDisplayMode() {
        EditDisplayModeAction aquisition = new EditDisplayModeAction(gisView);
        // Drawn shapes are taken without an edit dialog.
        aquisition.getModel().getOptions().setEditDialogFactory(new NoEditDialogFactory());
        final EditGeometryType geometryType;
        // A bounding box condition draws rectangles; any other polygon type draws free polygons.
        if (conModel.getDescription().getPolygonType() == PolygonType.BOUNDING_BOX) {
            geometryType = EditGeometryType.RECTANGLE;
        } else {
            geometryType = EditGeometryType.POLYGON;
        }
        aquisition.getModel().getOptions().setGeometryType(geometryType);
        return aquisition;
    }

    @Override
    public int[] getSelectedIndices() {
        return getAllIndices();
    }

    @Override
    public int[] getAllIndices() {
        // All selected geometries form one pseudo-row: index 0 if at least one is selected,
        // otherwise an empty array. For example, two drawn polygons still give {0}.
        return geometrySelectionModel.getSelectedGeometries().length > 0 ? new int[] { 0 } : new int[0];
    }

    @Override
    protected void moveToConditionResult(int[] selInd) {
        // The indices are not used; each selected geometry is added to the result in order, then
        // the selection is reset, which disables the down controls again.
        Object[] selectedGeometries = geometrySelectionModel.getSelectedGeometries();
        for (int index = 0; index < selectedGeometries.length; index++) {
            Object geometry = selectedGeometries[index];
            ((PolygonConditionModel) conModel).addGeometryToResult(geometry);
        }
        geometrySelectionModel.resetGeometrySelection();
    }

    @Override
    public void moveFromConditionResult(int[] indices) {
        // The geometry is put back into the editor before the superclass call, while the result
        // row at indices[0] can still be read.
        moveToCondition(indices);
        super.moveFromConditionResult(indices);
    }

    /**
     * Only the first index is used, and at least one index is expected. Column 0 of that result
     * row holds the geometry as a string.
     */
    private void moveToCondition(int[] indices) {
        final IMutableTableModel conditionResult = conModel.getConditionResultModel().getResult();
        final String geometryString = (String) conditionResult.getValueAt(indices[0], 0);
        if (conModel.getDescription().getPolygonType() == PolygonType.BOUNDING_BOX) {
            // Bounding box results are stored in the envelope string format; any other type is
            // read as WKT and cast to a polygon.
            Envelope envelope = EnvelopeStringConverter.restoreEnvelope(geometryString);
            geometrySelectionModel.setEditGeometry(envelope);
        } else {
            Polygon polygon = (Polygon) (Object) new GeometryWKTInput(geometryString).readGeometry();
            geometrySelectionModel.setEditGeometry(polygon);
        }
    }

    private void setMapVisible(boolean mapVisible) {
        if (mapVisible) {
            // Showing the map moves the gis view's vertical divider to 1.0, maximizes the selector
            // divider, adds the polygon tools to the input toolbar and starts edit mode so drawing
            // can begin at once.
            gisView.setVerticalDividerLocation(1.0);
            getSelectorView().setDividerMaximized(true);
            getSelectorServiceToolBar().addToInputToolBar(toolBar.getComponents());
            toolBar.activateEditDisplayMode();
        } else {
            // Hiding only restores the divider and removes the input toolbar; edit mode is not
            // changed.
            getSelectorView().setDividerMaximized(false);
            getSelectorServiceToolBar().removeFromInputToolBar();
        }
    }
}
