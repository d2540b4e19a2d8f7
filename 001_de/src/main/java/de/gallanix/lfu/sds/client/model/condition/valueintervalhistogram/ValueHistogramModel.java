package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.lib.interval.model.IValueInterval;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

/** A histogram of values and the interval selected in it. */
public class ValueHistogramModel {

  private final List<IHistogramModelListener> listeners = new ArrayList<IHistogramModelListener>();
  private final IntervalValueType type;
  private IValueHistogram histogram;
  private IValueInterval selection;
  private boolean snapping;

  public ValueHistogramModel(IntervalValueType type) {
    Ensure.ensureArgumentNotNull(type);
    this.type = type;
  }

  public IntervalValueType getType() {
    return type;
  }

  public void addHistogramModelListener(IHistogramModelListener listener) {
    listeners.add(listener);
  }

  public void setHistogram(IValueHistogram histogram) {
    this.histogram = histogram;
    for (IHistogramModelListener listener : new ArrayList<IHistogramModelListener>(listeners)) {
      listener.histogramChanged();
    }
  }

  /** The histogram if it counts any value, otherwise null. */
  public IValueHistogram getNonEmptyHistogram() {
    return histogram == null || histogram.getTotalCount() == 0 ? null : histogram;
  }

  public IValueInterval getSelection() {
    return selection;
  }

  /** Sets the selected interval; snapping tells that it was snapped to segment boundaries. */
  public void setSelection(IValueInterval selection, boolean snapping) {
    this.selection = selection;
    this.snapping = snapping;
    for (IHistogramModelListener listener : new ArrayList<IHistogramModelListener>(listeners)) {
      listener.selectionChanged();
    }
  }

  public boolean isSnapping() {
    return snapping;
  }
}
