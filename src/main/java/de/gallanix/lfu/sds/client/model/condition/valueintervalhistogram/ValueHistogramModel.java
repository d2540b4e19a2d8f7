/*
 * Holds a histogram, the selected interval and the snapping flag from the last selection.
 * Replacing the histogram or the selection notifies listeners. With snapping, a selection widens
 * to cover every segment it touches. Replacing the histogram leaves the current selection as it
 * was.
 */
package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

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
    // Notifies a copy of the list, so a listener may add listeners during notification.
    for (IHistogramModelListener listener : new ArrayList<IHistogramModelListener>(listeners)) {
      listener.histogramChanged();
    }
  }

  /** The histogram if it counts any value, otherwise null. */
  public IValueHistogram getNonEmptyHistogram() {
    // A histogram counting zero values is treated the same as none.
    return histogram == null || histogram.getTotalCount() == 0 ? null : histogram;
  }

  public IValueInterval getSelection() {
    return selection;
  }

  /** Sets the selected interval; with snapping it covers the whole segments it touches. */
  public void setSelection(IValueInterval selection, boolean snapping) {
    // Snapping is skipped for a null selection or an empty histogram, but the requested snapping
    // flag is stored in every case.
    this.selection = snapping && selection != null && getNonEmptyHistogram() != null ? snap(selection) : selection;
    this.snapping = snapping;
    for (IHistogramModelListener listener : new ArrayList<IHistogramModelListener>(listeners)) {
      listener.selectionChanged();
    }
  }

  /** From the first to the last segment the selection touches. */
  @SuppressWarnings("unchecked")
  private IValueInterval snap(IValueInterval selected) {
    TwoSidedValueInterval first = null;
    TwoSidedValueInterval last = null;
    // Scans the segments in order: the first one touched is kept and the last one is overwritten
    // on each hit.
    for (int i = 0; i < histogram.getSegmentCount(); i++) {
      TwoSidedValueInterval segment = histogram.getSegment(i).getInterval();
      if (selected.intersects(segment)) {
        first = first == null ? segment : first;
        last = segment;
      }
    }
    // Example: segments [0,10), [10,20) and [20,30) with selection [12,25] give [10,30), with the
    // left type of the first segment and the right type of the last. If no segment is touched, the
    // selection is kept unchanged.
    return first == null ? selected : first.deriveValueInterval(first.getLeftIntervalBoundaryType(), first.getLeftValue(),
        last.getRightIntervalBoundaryType(), last.getRightValue());
  }

  public boolean isSnapping() {
    return snapping;
  }
}
