/*
 * Keeps a right-aligned label in sync with the histogram model, showing how many values the
 * current selection covers. The constructor registers a listener for both histogram and selection
 * changes, then fills the label once. Each update recounts from the model, so the text never
 * depends on earlier updates.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view;

import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IHistogramModelListener;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IValueHistogram;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IValueHistogramSegment;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.ValueHistogramModel;
import de.gallanix.lib.interval.model.IValueInterval;

import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import net.gallanix.commons.core.util.Ensure;

public class SelectionAmountLabel {

  private final ValueHistogramModel model;
  private JLabel label;

  public SelectionAmountLabel(ValueHistogramModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    label = new JLabel("", SwingConstants.RIGHT); //$NON-NLS-1$
    // Both events lead to the same full recount, because either one can change the counts.
    model.addHistogramModelListener(new IHistogramModelListener() {

      @Override
      public void histogramChanged() {
        updateLabel();
      }

      @Override
      public void selectionChanged() {
        updateLabel();
      }
    });
    // This fills the label before the first model event arrives.
    updateLabel();
  }

  private void updateLabel() {
    // A missing selection is checked first, so it shows the no-selection text even when no
    // histogram is available. A missing non-empty histogram leaves the label blank.
    if (model.getSelection() == null) {
      label.setText("Keine Selektion.");
      return;
    }
    if (model.getNonEmptyHistogram() == null) {
      label.setText(""); //$NON-NLS-1$
      return;
    }
    IValueHistogram histogram = model.getNonEmptyHistogram();
    IValueInterval selection = model.getSelection();

    // The total comes from the histogram itself, not from the sum over the loop.
    int totalCount = histogram.getTotalCount();
    int selectedCount = 0;
    // Any segment the selection touches adds its full count. Example: segments with counts 3, 5
    // and 2 and a total of 10; if the selection touches the first two, the label reads 8 of 10.
    for (int i = 0; i < histogram.getSegmentCount(); i++) {
      IValueHistogramSegment segment = histogram.getSegment(i);
      if (selection.intersects(segment.getInterval())) {
        selectedCount += segment.getCount();
      }
    }

    String pattern;
    // The wording without the approximate prefix is used only when the model reports snapping.
    if (model.isSnapping()) {
      pattern = "{0} von {1} Werten selektiert.";
    }
    else {
      pattern = "Ca. {0} von {1} Werten selektiert.";
    }

    label.setText(MessageFormat.format(
        pattern,
        new Integer(selectedCount),
        new Integer(totalCount)));
  }

  public JComponent getContent() {
    return label;
  }
}
