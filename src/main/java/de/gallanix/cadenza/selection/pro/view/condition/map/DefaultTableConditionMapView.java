/*
 * Map view for a map condition that keeps the first layer of the selection group in step with two
 * tables, the condition table and the condition result table. The map is added as a tab and shown
 * or hidden as tabs change. Going from map to table, selectionInLayerChanged clears each table's
 * row selection and reselects the rows whose values form a FeatureSelectionId selected in the
 * layer. Going from table to map, mapActivated clears the layer selection and selects the features
 * for the selected rows of both tables. The toLayer flag makes the map-to-table direction return
 * early while this class writes to the layer or builds the selection group.
 */
package de.gallanix.cadenza.selection.pro.view.condition.map;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.view.condition.MapConditionView;
import de.gallanix.gis.gisterm.map.layer.selection.FeatureLayerSelectionGroup;
import de.gallanix.gis.gisterm.map.layer.selection.FeatureSelectionId;
import de.gallanix.gis.gisterm.map.layer.selection.IFeatureSelectionModel;
import de.gallanix.gis.gisterm.map.layer.selection.SpecificAttributesFeatureSelectionIdFactory;
import de.gallanix.lfu.sds.client.model.condition.MapConditionModel;
import de.gallanix.lfu.sds.client.view.SelectorServiceToolBar;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IMapConditionDescription;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.resources.IResources;
import de.gallanix.lib.tools.NumberUtilities;

import gis.gisterm.map.featurelayer.FeatureLayerSelectionModel;

import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

public class DefaultTableConditionMapView extends ConditionMapView {

  private static final IResources resources = SelectionProResources.getInstance();
  /**
   * True while this class changes the layer selection or builds the selection group;
   * selectionInLayerChanged returns early while it is set.
   */
  private boolean toLayer;
  private final MapConditionModel mapConditionModel;
  private final MapConditionView mapConditionView;

  public DefaultTableConditionMapView(SelectorServiceToolBar selectorServiceToolBar,
      MapConditionModel conditionModel, IConditionMapDescription mapDescription,
      MapConditionView mapConditionView) {
    super(selectorServiceToolBar, conditionModel, mapDescription, mapConditionView
        .getSelectorView());
    this.mapConditionView = mapConditionView;
    this.mapConditionModel = conditionModel;
  }

  public void addTo(final JTabbedPane tabbedPane) {
    // getPanel builds the map here, so gisView exists before any change listener can fire.
    tabbedPane.addTab(resources.getString("mapView"), getPanel());

    // The index is fixed when the tab is added; for example, with two tabs already present the map
    // tab gets index 2. Every tab change calls setMapVisible, including changes between other
    // tabs.
    final int tabIndex = tabbedPane.getTabCount() - 1;
    tabbedPane.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        boolean visible = tabbedPane.getSelectedIndex() == tabIndex;
        setMapVisible(visible);
      }
    });
  }

  @Override
  protected boolean isMaximizeWhenVisible() {
    return true;
  }

  protected void selectionInLayerChanged() {
    if (toLayer) {
      return;
    }

    // The finally block resets the wait cursor even on the early return below.
    CadenzaSystem.getInstance().setWaitCursor();
    try {
      FeatureLayerSelectionGroup selectionGroup = getLayerSelectionGroup();
      if (selectionGroup == null) {
        return;
      }

      IFeatureSelectionModel featureSelectionModel = selectionGroup.getLayer(0).getSelectionModel()
          .getSelectionModel();
      ListSelectionModel conditionSelectionModel = mapConditionView.getRowSelectionModel();
      TableModel conditionTableModel = mapConditionView.getLayerAttributeConditionTableModel();
      int[] allConditionRows = mapConditionView.getAllIndices();
      selectInTable(featureSelectionModel, conditionSelectionModel, conditionTableModel,
          allConditionRows);

      ListSelectionModel resultSelectionModel = mapConditionView.getConditionResultView()
          .getConditionResultTable().getSelectionModel();
      TableModel resultTableModel = mapConditionView.getLayerAttributeResultTableModel();
      // The result rows are passed as an index array built from the row count, while the condition
      // rows come from getAllIndices.
      int[] allResultRows = NumberUtilities.createAscendingIntArray(resultTableModel.getRowCount());
      selectInTable(featureSelectionModel, resultSelectionModel, resultTableModel, allResultRows);
    }
    finally {
      CadenzaSystem.getInstance().resetWaitCursor();
    }
  }

  /**
   * The selected position is the index within rowIndices, while the model row read is
   * rowIndices[index]. For example, with rowIndices {4, 7}, if row 7's id is selected, position 1
   * is selected. Value-is-adjusting groups the clear and the adds into one change.
   */
  private void selectInTable(IFeatureSelectionModel featureSelectionModel,
      ListSelectionModel selectionModel, TableModel tableModel, int[] rowIndices) {
    selectionModel.setValueIsAdjusting(true);
    try {
      selectionModel.clearSelection();
      for (int index = 0; index < rowIndices.length; index++) {
        final Object[] selectionKeys = TableUtilities.getRow(tableModel, rowIndices[index])
            .getValues().toArray();
        if (featureSelectionModel.isSelected(new FeatureSelectionId(selectionKeys))) {
          selectionModel.addSelectionInterval(index, index);
        }
      }
    }
    finally {
      selectionModel.setValueIsAdjusting(false);
    }
  }

  @Override
  protected void mapActivated() {
    FeatureLayerSelectionGroup selectionGroup = getLayerSelectionGroup();
    if (selectionGroup == null) {
      return;
    }

    // This is set only after a selection group exists, so the early return above leaves toLayer
    // untouched. After the clear, the features of both tables' selected rows are added together in
    // the layer.
    toLayer = true;
    CadenzaSystem.getInstance().setWaitCursor();
    try {
      IFeatureSelectionModel featureSelectionModel = selectionGroup.getLayer(0).getSelectionModel()
          .getSelectionModel();
      featureSelectionModel.setValueIsAdjusting(true);
      try {
        featureSelectionModel.clearSelection();

        int[] selectedRowsInCondition = mapConditionView.getSelectedIndices();
        TableModel conditionTableModel = mapConditionView.getLayerAttributeConditionTableModel();
        selectInLayer(featureSelectionModel, conditionTableModel, selectedRowsInCondition, true);

        int[] selectedRowsInResult = mapConditionView.getConditionResultView()
            .getConditionResultTable().getSelectedRows();
        TableModel resultTableModel = mapConditionView.getLayerAttributeResultTableModel();
        selectInLayer(featureSelectionModel, resultTableModel, selectedRowsInResult, true);
      }
      finally {
        featureSelectionModel.setValueIsAdjusting(false);
      }
    }
    finally {
      toLayer = false;
      CadenzaSystem.getInstance().resetWaitCursor();
    }
  }

  /**
   * A row's full value list, in column order, becomes the feature id. Passing selected = true
   * selects features and false deselects them.
   */
  private void selectInLayer(IFeatureSelectionModel featureSelectionModel, TableModel tableModel,
      int[] selectedRows, boolean selected) {
    for (int index = 0; index < selectedRows.length; index++) {
      final Object[] selectionKeys = TableUtilities.getRow(tableModel, selectedRows[index])
          .getValues().toArray();
      featureSelectionModel.select(new FeatureSelectionId(selectionKeys), selected);
    }
  }

  /**
   * Deselects only the features of the given rows. Unlike mapActivated, it does not clear the rest
   * of the layer selection and does not set toLayer.
   */
  public void clearInLayer(TableModel tableModel, int[] selectedRows) {
    final FeatureLayerSelectionGroup selectionGroup = getLayerSelectionGroup();
    if (selectionGroup == null) {
      return;
    }
    IFeatureSelectionModel featureSelectionModel = selectionGroup.getLayer(0).getSelectionModel()
        .getSelectionModel();
    featureSelectionModel.setValueIsAdjusting(true);
    try {
      selectInLayer(featureSelectionModel, tableModel, selectedRows, false);
    }
    finally {
      featureSelectionModel.setValueIsAdjusting(false);
    }
  }

  @Override
  protected void initSelectionModel(FeatureLayerSelectionModel selectionModel) {
    // The description's layer selection attributes are copied in index order. The installed
    // factory builds feature ids from those attributes, and the base class calls this for each
    // layer before adding its listener.
    final IMapConditionDescription mapConditionDescription = mapConditionModel
        .getMapConditionDescription();
    final String[] selectionAttributes = new String[mapConditionDescription
        .getSelectionAttributeCount()];
    for (int i = 0; i < mapConditionDescription.getSelectionAttributeCount(); i++) {
      selectionAttributes[i] = mapConditionDescription.getLayerSelectionAttribute(i);
    }
    selectionModel
        .setSelectionIdFactory(new SpecificAttributesFeatureSelectionIdFactory(selectionAttributes));
  }

  @Override
  public FeatureLayerSelectionGroup getLayerSelectionGroup() {
    try {
      toLayer = true;
      return super.getLayerSelectionGroup();
    }
    finally {
      toLayer = false;
    }
  }
}
