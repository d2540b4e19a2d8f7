/*
 * Concrete flowing-water condition view that wires the default map view and a section-aware tree
 * renderer to a DefaultFlowingWaterConditionModel. The map view is built from the same model and
 * the flowing-water map description. The renderer picks each node's icon from the section number
 * column of the model's table. setSelectedRowIndices lets callers push row indices into the tree
 * table's selection.
 */
package de.gallanix.cadenza.selection.pro.view.condition.flow;

import de.gallanix.lfu.sds.client.model.condition.flow.DefaultFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.description.specialized.IFlowingWaterConditionMapDescription;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.gui.tree.IconForValueTreeCellRenderer;
import de.gallanix.lib.gui.treetable.IIndexSelectablePanel;

import javax.swing.tree.TreeCellRenderer;

public class DefaultFlowingWaterConditionView extends AbstractFlowingWaterConditionView {

  public DefaultFlowingWaterConditionView(DefaultFlowingWaterConditionModel conModel, ConditionViewSetup conditionViewSetup) {
    super(conModel, conditionViewSetup);
  }

  @Override
  protected final IIndexSelectablePanel createMapView() {
    return new DefaultFlowingWaterConditionMapView(
        getSelectorServiceToolBar(),
        getFlowingWaterConditionModel(),
        getConditionMapDescription(),
        getSelectorView());
  }

  private IFlowingWaterConditionMapDescription getConditionMapDescription() {
    return getFlowingWaterConditionModel().getFlowingWaterConditionDescription().getFlowingWaterConditionMapDescription();
  }

  @Override
  protected TreeCellRenderer createTreeCellRenderer() {
    // The section number column is found by the logical name of the description's flow section
    // attribute within the condition's projection. That index is fixed into the icon provider when
    // the renderer is created.
    final int sectionNumberColumnIndex = getSectionNumberColumnIndex();
    return new IconForValueTreeCellRenderer(
        new FlowingWaterIconForValueProvider(sectionNumberColumnIndex, getFlowingWaterConditionModel()
            .getTableModel()));
  }

  private int getSectionNumberColumnIndex() {
    return RepositoryUtilities.getProjectionColumnIndex(
        getFlowingWaterConditionModel().getDescription(),
        getFlowingWaterConditionModel().getFlowingWaterConditionDescription().getFlowSectionAttribute().getAttribute()
            .getLogicalName());
  }

  private DefaultFlowingWaterConditionModel getFlowingWaterConditionModel() {
    return (DefaultFlowingWaterConditionModel)conModel;
  }

  public void setSelectedRowIndices(int[] rowIndices) {
    // The indices go straight into the tree table's selection model, so they must be row indices
    // of that table.
    TableUtilities.setSelectedIndices(rowIndices, getFilterableTreeTable().getTreeTable().getSelectionModel());
  }

}
