/*
 * Holds an ordered, editable list of interval labels and a separate map from level number to
 * separator style. Labels are read back whole, filtered by level, or edited by list index. Any
 * level without a stored style reports NONE. getClone rebuilds both parts into a new instance, and
 * equals compares both parts.
 */
package de.gallanix.cadenza.diag.intervallabels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.number.MaxIntegerValueBuilder;
import net.gallanix.commons.core.util.Ensure;

public class IntervalLabelOptions {

  /**
   * Raw list holding IntervalLabel objects in insertion order; indices used by removeLabel and
   * setLabelAt refer to this order.
   */
  private final List items = new ArrayList();
  /**
   * Keys are Integer levels and values are IntervalLabelSeparatorStyle; a level absent from the
   * map means NONE.
   */
  private final Map separatorStyleByLevel = new HashMap();

  public IntervalLabelOptions(IntervalLabel[] intervalLabels) {
    setLabels(intervalLabels);
  }

  public IntervalLabelOptions() {
  }

  public IntervalLabel[] getLabels() {
    return (IntervalLabel[]) items.toArray(new IntervalLabel[items.size()]);
  }

  public void add(IntervalLabel label) {
    items.add(label);
  }

  public boolean equals(final Object obj) {
    if (!(obj instanceof IntervalLabelOptions)) {
      return false;
    }
    final IntervalLabelOptions other = (IntervalLabelOptions) obj;
    return other.items.equals(items)
      && other.separatorStyleByLevel.equals(separatorStyleByLevel);
  }

  public IntervalLabelOptions getClone() {
    // The clone gets its own list, filled with the same label objects.
    IntervalLabelOptions clone = new IntervalLabelOptions(
      (IntervalLabel[]) items.toArray(new IntervalLabel[items.size()]));

    int maxLevel = getMaxSeparatorStyleLevel();

    // Walks every level from 0 up to the highest styled level. For example, with only {2:
    // LINE_ONLY} stored, maxLevel is 2, levels 0 and 1 read NONE on both sides and are skipped,
    // and level 2 is set to LINE_ONLY.
    for (int level = 0; level <= maxLevel; level++){
      if (clone.getSeparatorStyle(level) != getSeparatorStyle(level) )
      clone.setStyle(level, getSeparatorStyle(level));
    }

    return clone;
  }

  public void setLabels(IntervalLabel[] values) {
    // Replaces all current labels with the given array's contents, in array order; separator
    // styles are left untouched.
    items.clear();
    items.addAll(Arrays.asList(values));
  }

  public boolean isEmpty() {
    return items.size() == 0;
  }

  public int getMaxLevel() {
    // Starts at -1, so an empty list yields -1 rather than a real level.
    MaxIntegerValueBuilder builder = new MaxIntegerValueBuilder(
      -1);
    Iterator iter = items.iterator();
    while (iter.hasNext()) {
      IntervalLabel label = (IntervalLabel) iter.next();
      builder.add(label.getLevel());
    }
    return builder.getMaximum();
  }

  public IntervalLabel[] getLabels(int level) {
    List resultLabels = new ArrayList();
    Iterator iter = items.iterator();
    while (iter.hasNext()) {
      IntervalLabel label = (IntervalLabel) iter.next();
      // Labels on other levels are skipped; matches keep their list order, and no match gives an
      // empty array.
      if (level != label.getLevel()) {
        continue;
      }
      resultLabels.add(label);
    }

    return (IntervalLabel[]) resultLabels.toArray(new IntervalLabel[resultLabels.size()]);
  }

  public void removeLabel(int index) {
    // Index follows the list order; an index outside the list makes the list throw.
    items.remove(index);
  }

  public void setLabelAt(int index, IntervalLabel label) {
    items.set(index, label);
  }

  public void setStyle(int level, IntervalLabelSeparatorStyle style) {
    Ensure.ensureArgumentNotNull(style);
    // A later call for the same level replaces the earlier style.
    separatorStyleByLevel.put(new Integer(level), style);
  }

  public int hashCode() {
    // A constant hash stays consistent with equals, since equal objects always share it.
    return 0;
  }

  public IntervalLabelSeparatorStyle getSeparatorStyle(int level) {
    if (separatorStyleByLevel.containsKey(new Integer(level))) {
      return (IntervalLabelSeparatorStyle) separatorStyleByLevel.get(new Integer(level));
    }
    // Default for levels never given a style.
    return IntervalLabelSeparatorStyle.NONE;
  }

  public int getMaxSeparatorStyleLevel() {
    // Returns -1 when no style has been stored, so getClone's loop then runs zero times.
    MaxIntegerValueBuilder builder = new MaxIntegerValueBuilder(-1);
    Iterator iter = separatorStyleByLevel.keySet().iterator();
    while (iter.hasNext()) {
      Integer level = (Integer) iter.next();
      builder.add(level);
    }
    return builder.getMaximum();
  }

}
