/*
 * Keeps an ordered list of data series descriptions and calls fireChangeEvent after each change it
 * makes. Subclasses expose typed public wrappers around the protected add, set and get methods.
 * Setting the whole list first compares it with the current contents and does nothing if they
 * match; otherwise it stores clones of the given descriptions. Equality compares the two lists
 * element by element using the descriptions' own equals.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractDataSeriesList extends AbstractChangeableModel {

  /**
   * Holds AbstractDataSeriesDescription elements; the index used by all accessors is the position
   * in this list.
   */
  private List series = new ArrayList();

  @Override
  public boolean equals(final Object obj) {
    if(!(obj instanceof AbstractDataSeriesList)) {
      return false;
    }
    final AbstractDataSeriesList other = (AbstractDataSeriesList) obj;
    return series.equals(other.series);
  }

  @Override
  public Object clone() {
    // Gives the clone its own list, so adding or removing series in one does not affect the other;
    // the description objects themselves are shared.
    final AbstractDataSeriesList clone = (AbstractDataSeriesList) super.clone();
    clone.series = new ArrayList(series);
    return clone;
  }

  public final int getDataSeriesCount() {
    return series.size();
  }

  protected void setAbstractDataSeries(AbstractDataSeriesDescription[] series) {
    if(ObjectUtilities.equals(
        this.series.toArray(new AbstractDataSeriesDescription[this.series.size()]),
        series)) {
      // Returns without firing an event when the new array is considered equal to the current
      // contents.
      return;
    }
    this.series.clear();
    // Stores clones, so later changes to the caller's description objects do not reach this list.
    this.series.addAll(Arrays.asList(getClone(series)));
    fireChangeEvent();
  }

  protected AbstractDataSeriesDescription getAbstractDataSeries(int index) {
    return (AbstractDataSeriesDescription) series.get(index);
  }

  private Object[] getClone(final AbstractDataSeriesDescription[] orig) {
    final AbstractDataSeriesDescription[] cloned = new AbstractDataSeriesDescription[orig.length];
    for(int i = 0; i < orig.length; i++) {
      cloned[i] = (AbstractDataSeriesDescription) orig[i].clone();
    }
    return cloned;
  }

  protected void setAbstractDataSeries(int i, AbstractDataSeriesDescription series) {
    // Stores the given instance itself, not a clone, and fires nothing when it equals the element
    // already there; an index out of range fails in List.get.
    if(series.equals(this.series.get(i))) {
      return;
    }
    this.series.set(i, series);
    fireChangeEvent();
  }

  /**
   * Returns the live list; changes made through it fire no event, so a caller must fire one itself
   * if needed.
   */
  protected List getSeriesList() {
    return series;
  }

  protected void addAbstractDataSeries(AbstractDataSeriesDescription series) {
    // Appends the instance as given, with no clone and no duplicate check.
    this.series.add(series);
    fireChangeEvent();
  }

  public final void removeDataSeries(int index) {
    series.remove(index);
    fireChangeEvent();
  }

  public final void moveDataSeriesUp(int index) {
    // Removes the item and reinserts it one place earlier: for [A, B, C], moveDataSeriesUp(2)
    // removes C to give [A, B] and inserts it at 1, giving [A, C, B].
    final Object item = series.remove(index);
    series.add(index - 1, item);
    fireChangeEvent();
  }

  public final void moveDataSeriesDown(int index) {
    // Removes the item and reinserts it one place later: for [A, B, C], moveDataSeriesDown(0)
    // removes A to give [B, C] and inserts it at 1, giving [B, A, C].
    final Object item = series.remove(index);
    series.add(index + 1, item);
    fireChangeEvent();
  }
}
