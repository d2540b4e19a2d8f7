/*
 * Shows the measured flowing water condition on a map and links map picks to the condition's
 * selection model. addAdditionalToolBarActions builds a display mode action from the map
 * description's layer and attribute and stores the controller that panelActivated uses later, so
 * the toolbar must be set up before the panel is activated. Selected indices are read back from
 * the selection model, and there is never more than one.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.MeasuredFlowingWaterConditionSelectionModel;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.MeasuredFlowingWaterDescription;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.MeasuredFlowingWaterConditionConfiguration;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.MeasuredFlowingWaterConditionDisplayModeAction;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.MeasuredFlowingWaterConditionSelectionManager;
import de.gallanix.cadenza.selection.pro.view.condition.flow.AbstractFlowingWaterConditionMapView;
import de.gallanix.gis.gisterm.pro.mode.DisplayModeActionObject;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayModeController;
import de.gallanix.lfu.sds.client.view.ConditionContainerView;
import de.gallanix.lfu.sds.client.view.SelectorServiceToolBar;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.MeasuredFlowingWaterConditionMapDescription;

import gis.gisterm.map.DisplayToolbar;
import gis.gisterm.map.GisView;

public class MeasuredFlowingWaterConditionMapView extends AbstractFlowingWaterConditionMapView {

  private final MeasuredFlowingWaterConditionModel measuredFlowingWaterConditionModel;
  /**
   * Set only in addAdditionalToolBarActions; until then it is null and panelActivated would throw
   * a NullPointerException.
   */
  private IDisplayModeController controller;

  public MeasuredFlowingWaterConditionMapView(
      SelectorServiceToolBar selectorServiceToolBar,
      MeasuredFlowingWaterConditionModel conditionModel,
      IConditionMapDescription mapDescription,
      ConditionContainerView selectorView) {
    super(selectorServiceToolBar, conditionModel, mapDescription, selectorView);
    this.measuredFlowingWaterConditionModel = conditionModel;
  }

  @Override
  protected void selectionInLayerChanged() {
  }

  /**
   * Returns an empty array when the selection model has no description or the description has no
   * id; otherwise it returns one index, the row that getIndexForKey maps the id to, e.g. an id
   * found at row 4 gives {4}.
   */
  public int[] getSelectedIndices() {
    MeasuredFlowingWaterConditionSelectionModel selectionModel = measuredFlowingWaterConditionModel.getSelectionModel();
    MeasuredFlowingWaterDescription description = selectionModel.getDescription();

    if (description == null) {
      return new int[0];
    }

    Object id = description.getId();
    
    if (id == null) {
      return new int[0];
    }

    int index = measuredFlowingWaterConditionModel.getIndexForKey(id);
    return new int[] { index };
  }

  public void setSelectedIndices(int[] indices) {
  }

  /**
   * The set of all indices is the same as the selection, so it also holds zero or one entries.
   */
  public int[] getAllIndices() {
    return getSelectedIndices();
  }

  /**
   * Makes the map visible first and then switches the map into this condition's display mode.
   */
  public void panelActivated() {
    setMapVisible(true);
    controller.activateDisplayMode();
  }

  public void panelDeactivated() {
    setMapVisible(false);
  }

  @Override
  protected void initializeLayerSelectionGroup() {
  }

  @Override
  protected void addAdditionalToolBarActions(DisplayToolbar displayBar, GisView gisView) {
    MeasuredFlowingWaterConditionModel conditionModel = (MeasuredFlowingWaterConditionModel)getConditionModel();
    // Layer name and selection attribute come from the map description and are packed into the
    // configuration that the selection manager uses.
    MeasuredFlowingWaterConditionMapDescription conditionMapDescription = conditionModel.getMeasuredFlowingWaterConditionDescription().getMeasuredFlowingWaterConditionMapDescription();
    String layerName = conditionMapDescription.getLayerName();
    String attributeName = conditionMapDescription.getLayerSelectionAttributeName();
    MeasuredFlowingWaterConditionConfiguration configuration = new MeasuredFlowingWaterConditionConfiguration(attributeName, layerName);

    MeasuredFlowingWaterConditionSelectionModel selectionModel = conditionModel.getSelectionModel();
    // The manager gets the condition model's own selection model, so picks made on the map land
    // where getSelectedIndices reads them.
    MeasuredFlowingWaterConditionSelectionManager selectionManager = new MeasuredFlowingWaterConditionSelectionManager(gisView, configuration, selectionModel);

    DisplayModeActionObject actionObject = new MeasuredFlowingWaterConditionDisplayModeAction(gisView.getDisplay(), selectionManager);
    // The controller is kept so that panelActivated can turn this display mode on again later.
    controller = displayBar.addDisplayModeAction(actionObject);
  }
}
