/*
 * Builds the condition panel for a flowing-water tree condition: the inherited tree panel in the
 * center and a grid of extra rows below it. By default that grid holds one row, a labeled toggle
 * panel for the selection type. When the condition description carries a map description, a map
 * tab made by the subclass is added to the selectable panel container. Subclasses supply the map
 * view and the tree cell renderer, and may override addAdditionalPanels to add or replace rows.
 */
package de.gallanix.cadenza.selection.pro.view.condition.flow;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.view.condition.TreeConditionView;
import de.gallanix.lfu.sds.client.model.condition.flow.AbstractFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.specialized.IBasicMapConditionDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lib.gui.treetable.IIndexSelectablePanel;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.TreeCellRenderer;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public abstract class AbstractFlowingWaterConditionView extends TreeConditionView {

  private final static IResources resources = SelectionProResources.getInstance();

  public AbstractFlowingWaterConditionView(
      AbstractFlowingWaterConditionModel conModel,
      ConditionViewSetup conditionViewSetup) {
    super(conModel, conditionViewSetup);
  }

  @Override
  protected JComponent createConditionPanel() {
    final GridDialogPanel dialogPanel = new GridDialogPanel();
    addAdditionalPanels(dialogPanel);

    final JPanel additionalContent = dialogPanel.getContent();
    additionalContent.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

    final JPanel panel = new JPanel(new BorderLayout());
    panel.add(super.createConditionPanel(), BorderLayout.CENTER);
    panel.add(additionalContent, BorderLayout.SOUTH);

    // The map tab is optional. A null map description means createMapView is never called and no
    // map view exists.
    if (getConditionMapDescription() != null) {
      getSelectablePanelContainer().addTab(createMapView());
    }

    // The subclass renderer replaces the tree's renderer, after the superclass panel has been
    // created.
    getTree().setCellRenderer(createTreeCellRenderer());

    return panel;
  }

  protected abstract TreeCellRenderer createTreeCellRenderer();

  protected void addAdditionalPanels(GridDialogPanel dialogPanel) {
    dialogPanel.add(new IDialogComponent() {

      @Override
      public void fillInto(JPanel panel, int columnCount) {
        // Each fillInto call creates a new selection type panel, bound to the model's selection
        // type model so that the toggles and the model stay in step.
        final FlowingWaterSelectionTypePanel selectionTypePanel = new FlowingWaterSelectionTypePanel(
            getFlowingWaterConditionModel()
                .getSelectionTypeModel());
        panel.add(
            new JLabel(AbstractFlowingWaterConditionView.resources
                .getString("FlowingWaterConditionView.selectionType")),
            GridDialogLayoutData.RIGHT);
        final GridDialogLayoutData data = new GridDialogLayoutData();
        // The label takes the first column and the toggles span the rest. With the column count of
        // 2 declared below, the span is 1.
        data.setHorizontalSpan(columnCount - 1);
        panel.add(selectionTypePanel.getContent(), data);
      }

      @Override
      public int getColumnCount() {
        return 2;
      }
    });
  }

  protected abstract IIndexSelectablePanel createMapView();

  /**
   * The cast assumes the specialized description is an IBasicMapConditionDescription. Any other
   * type throws ClassCastException here, before the null check in createConditionPanel is reached.
   */
  private IConditionMapDescription getConditionMapDescription() {
    final IBasicMapConditionDescription mapConditionDescription = (IBasicMapConditionDescription)getFlowingWaterConditionModel()
        .getDescription().getSpecializedConditionDescription();
    return mapConditionDescription.getConditionMapDescription();
  }

  private AbstractFlowingWaterConditionModel getFlowingWaterConditionModel() {
    return (AbstractFlowingWaterConditionModel)conModel;
  }
}
