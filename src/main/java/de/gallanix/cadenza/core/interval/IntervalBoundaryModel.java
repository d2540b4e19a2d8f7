/*
 * Holds the observable state of one end of an interval: a fixed value type and format, plus a
 * comparable value and closed, selected and validity flags that start as null and false. Each
 * setter returns early when the new value equals the current one and otherwise stores it and fires
 * a change event, so listeners hear only of real changes.
 */
package de.gallanix.cadenza.core.interval;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class IntervalBoundaryModel extends AbstractChangeableModel {

  private final IntervalValueType type;
  private final String format;
  private Comparable value;
  private boolean selected;
  private boolean closed;
  private boolean valueValid;

  public IntervalBoundaryModel(
      final IntervalValueType type,
      final String format) {
    Ensure.ensureArgumentNotNull(type);
    this.type = type;
    this.format = format;
  }

  public String getFormat() {
    return format;
  }

  public IntervalValueType getType() {
    return type;
  }

  public boolean isClosed() {
    return closed;
  }

  public void setClosed(boolean closed) {
    if (closed == this.closed) {
      return;
    }
    this.closed = closed;
    fireChangeEvent();
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    if (selected == this.selected) {
      return;
    }
    this.selected = selected;
    fireChangeEvent();
  }

  public Comparable getValue() {
    return value;
  }

  public void setValue(Comparable value) {
    if (ObjectUtilities.equals(value, this.value)) {
      return;
    }
    this.value = value;
    // Storing a value marks it valid again, but setting the same value after invalidateValue
    // leaves it invalid and fires nothing, because the equality check returns first.
    valueValid = true;
    fireChangeEvent();
  }

  public boolean isValueValid() {
    return valueValid;
  }

  public void invalidateValue() {
    setValueValid(false);
  }

  private void setValueValid(boolean valueValid) {
    if (valueValid == this.valueValid) {
      return;
    }
    this.valueValid = valueValid;
    fireChangeEvent();
  }
}
