package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.boundaries;

import de.gallanix.cadenza.diag.boundaries.BoundaryValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.model.AbstractChangeableModel;

/**
 * Holds an editable, ordered list of boundary values. Each mutating method fires a change event
 * after it updates the list. getValues returns a new array on each call. Indexes follow ArrayList
 * rules, so an index out of range throws IndexOutOfBoundsException.
 */
public class BoundaryValuesModel extends AbstractChangeableModel {

  private final List values = new ArrayList();

  public BoundaryValue[] getValues() {
    return (BoundaryValue[]) values.toArray(new BoundaryValue[values.size()]);
  }

  public void addValue(BoundaryValue boundaryValue) {
    values.add(boundaryValue);
    fireChangeEvent();
  }

  public int getSize() {
    return values.size();
  }

  public BoundaryValue getValueAt(int index) {
    return (BoundaryValue) values.get(index);
  }

  public void setValueAt(int index, BoundaryValue boundaryValue) {
    values.set(index, boundaryValue);
    fireChangeEvent();
  }

  public void removeValueAt(int index) {
    values.remove(index);
    fireChangeEvent();
  }

  /**
   * The old list is cleared before the new values are added. A null array throws a
   * NullPointerException after the clear, which leaves the list empty and fires no event.
   */
  public void setValues(BoundaryValue[] boundaryValues) {
    values.clear();
    values.addAll(Arrays.asList(boundaryValues));
    fireChangeEvent();

  }
}
