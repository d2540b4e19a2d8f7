/*
 * Shows a distance condition as one centered DistancePanel, bound to the condition model's
 * distance model. The field labels come from the model's east, north and distance column names.
 * The view reports exactly one index, 0, for both all and selected indices.
 */
package de.gallanix.cadenza.selection.pro.view.condition.distance;

import de.gallanix.cadenza.selection.pro.view.condition.ConditionView;
import de.gallanix.lfu.sds.client.model.condition.distance.DistanceConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lib.gui.layout.CenterLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DistanceConditionView extends ConditionView {

  public DistanceConditionView(DistanceConditionModel conModel, ConditionViewSetup conditionViewSetup) {
    super(conModel, conditionViewSetup);
  }

  @Override
  protected JComponent createConditionPanel() {
    final DistancePanel distancePanel = new DistancePanel(getDistancePanelConfiguration(),
        getDistanceConditionModel().getDistanceModel());
    final JPanel panel = new JPanel(new CenterLayout());
    panel.add(distancePanel.getContent());
    return panel;
  }

  private DistanceConditionModel getDistanceConditionModel() {
    return (DistanceConditionModel)getModel();
  }

  private DistancePanelConfiguration getDistancePanelConfiguration() {
    final DistanceConditionModel model = getDistanceConditionModel();
    // The column names are passed in east, north, distance order, which matches the parameter
    // order of DistancePanelConfiguration's constructor.
    return new DistancePanelConfiguration(model.getEastColumnName(), model.getNorthColumnName(), model
        .getDistanceColumnName());
  }

  @Override
  public int[] getSelectedIndices() {
    // There is nothing to choose here, so the selected indices are the same single index 0 that
    // getAllIndices returns.
    return getAllIndices();
  }

  @Override
  public int[] getAllIndices() {
    return new int[] { 0 };
  }
}
