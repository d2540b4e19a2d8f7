/*
 * Swing view for choosing one measured flowing water in a tree table and a position on it. A row
 * selection in either the tree table or the filterable table becomes a key, which is written to
 * the model's selection model. Change events from that selection model then set whether the down
 * button and the all-down action are enabled. The condition panel forces single selection, and a
 * position panel bound to the same selection model is added ahead of the inherited panels. Tree
 * rows get their icons from a provider that asks the model whether a row's river has a receiving
 * water.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.cadenza.selection.pro.view.condition.flow.AbstractFlowingWaterConditionView;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lib.gui.tree.IconForValueTreeCellRenderer;
import de.gallanix.lib.gui.treetable.IIndexSelectablePanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreeCellRenderer;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;
import net.gallanix.commons.swing.list.ListSelectionMode;

public class MeasuredFlowingWaterConditionView extends AbstractFlowingWaterConditionView {

  public MeasuredFlowingWaterConditionView(
      MeasuredFlowingWaterConditionModel model,
      ConditionViewSetup setup) {
    super(model, setup);

    // Any change to the shared selection model refreshes the buttons, whether it comes from a
    // table click or from another source.
    getMeasuredFlowingWaterConditionModel().getSelectionModel().addChangeListener(
        new ChangeListener() {
          @Override
          public void stateChanged(ChangeEvent e) {
            updateButtonsEnabled();
          }
        });

    // Both selection models are watched, so selecting in the tree view and in the flat filterable
    // table updates the model the same way.
    getFilterableTreeTable().getTreeTable().getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {
          @Override
          public void valueChanged(ListSelectionEvent e) {
            updateTableSelectionChanged();
          }
        });

    getFilterableTreeTable().getFilterableTable().getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {
          @Override
          public void valueChanged(ListSelectionEvent e) {
            updateTableSelectionChanged();
          }
        });
  }

  private void updateTableSelectionChanged() {
    final int[] selectedIndices = getSelectedIndices();
    // Relies on the single selection mode set in createConditionPanel; more than one selected
    // index fails this check, while an empty array is allowed.
    Ensure.ensureTrue("Only single row selection allowed", selectedIndices.length <= 1);
    final MeasuredFlowingWaterConditionModel conditionModel = getMeasuredFlowingWaterConditionModel();
    // No selected row clears the id in the selection model.
    if (selectedIndices.length == 0) {
      conditionModel.getSelectionModel().setId(null);
    }
    else {
      // The one selected index is turned into a key by asking the condition model for the key of
      // that row in its table model.
      conditionModel.getSelectionModel().setId(
          conditionModel.getKey(conditionModel.getTableModel(), selectedIndices[0]));
    }
  }

  @Override
  protected JComponent createConditionPanel() {
    final JPanel conditionPanel = new JPanel(new BorderLayout());
    final JComponent panel = super.createConditionPanel();
    conditionPanel.add(panel, BorderLayout.CENTER);
    // Single selection is set here, after the inherited panel is built, and
    // updateTableSelectionChanged depends on it.
    getFilterableTreeTable().setSelectionMode(ListSelectionMode.SINGLE_SELECTION);
    return conditionPanel;
  }

  @Override
  protected void addAdditionalPanels(GridDialogPanel dialogPanel) {
    // The position panel shares the selection model with the view and is added before the
    // inherited panels.
    dialogPanel.add(new MeasuredFlowingWaterPositionPanel(
        getMeasuredFlowingWaterConditionModel().getSelectionModel()));
    super.addAdditionalPanels(dialogPanel);
  }

  @Override
  protected final void updateButtonsEnabled() {
    // The buttons are enabled only while the selection model reports a non-null description.
    final boolean selectionAvailable = getMeasuredFlowingWaterConditionModel()
        .getSelectionModel()
        .getDescription() != null;
    downButton.setEnabled(selectionAvailable);
    allDownAction.setEnabled(selectionAvailable);
  }

  @Override
  protected IIndexSelectablePanel createMapView() {
    return new MeasuredFlowingWaterConditionMapView(
        getSelectorServiceToolBar(),
        getMeasuredFlowingWaterConditionModel(),
        getMeasuredFlowingWaterConditionModel()
            .getMeasuredFlowingWaterConditionDescription()
            .getConditionMapDescription(),
        getSelectorView());
  }

  private MeasuredFlowingWaterConditionModel getMeasuredFlowingWaterConditionModel() {
    // Casts the inherited model field, so a model of any other type fails here with a
    // ClassCastException.
    return (MeasuredFlowingWaterConditionModel) conModel;
  }

  @Override
  protected TreeCellRenderer createTreeCellRenderer() {
    // Each tree cell gets its icon from a provider that reads the receiving-water flag of the row.
    return new IconForValueTreeCellRenderer(
        new MeasuredFlowingWaterIconForValueProvider(getMeasuredFlowingWaterConditionModel()));
  }
}
