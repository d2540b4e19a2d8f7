/*
 * Condition view that edits a value interval through a histogram selection. createConditionPanel
 * builds the selection view and makes both selection changes and view state changes refresh the
 * buttons. The selected interval is read from and written to the histogram model's selection. The
 * result button also requires the selection view to report valid input.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view;

import de.gallanix.cadenza.selection.pro.view.condition.valueinterval.AbstractValueIntervalConditionView;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IHistogramModelListener;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.ValueIntervalHistogramConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lib.interval.model.IValueInterval;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ValueIntervalHistogramConditionView extends AbstractValueIntervalConditionView {

  private ValueHistogramSelectionView selectionView;

  public ValueIntervalHistogramConditionView(
      ValueIntervalHistogramConditionModel conModel,
      ConditionViewSetup setup) {
    super(conModel, setup);
  }

  private ValueIntervalHistogramConditionModel getValueIntervalHistogramConditionModel() {
    // The cast relies on the constructor receiving a ValueIntervalHistogramConditionModel.
    return (ValueIntervalHistogramConditionModel) conModel;
  }

  @Override
  protected JComponent createConditionPanel() {
    // Only selection changes matter for the buttons; histogram changes are ignored.
    getValueIntervalHistogramConditionModel().getValueHistogramModel().addHistogramModelListener(
        new IHistogramModelListener() {

          @Override
          public void histogramChanged() {
          }

          @Override
          public void selectionChanged() {
            updateButtonsEnabled();
          }

        });
    // selectionView is assigned only here, so isToResultEnabled needs this method to have run
    // first.
    selectionView = new ValueHistogramSelectionView(getValueIntervalHistogramConditionModel()
        .getValueHistogramSelectionModel());
    // Validity changes from the message providers also trigger a button refresh.
    selectionView.addChangeListener(new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent e) {
        updateButtonsEnabled();
      }
    });
    return selectionView.getContent();
  }

  @Override
  protected IValueInterval getSelectedInterval() {
    return getValueIntervalHistogramConditionModel().getValueHistogramModel().getSelection();
  }

  @Override
  protected void setSelectedInterval(IValueInterval interval) {
    getValueIntervalHistogramConditionModel().getValueHistogramModel().setSelection(interval, false);
  }

  @Override
  protected boolean isToResultEnabled() {
    // Both the inherited checks and the selection view's current message must allow the result.
    return super.isToResultEnabled() && selectionView.isInputValid();
  }
}
