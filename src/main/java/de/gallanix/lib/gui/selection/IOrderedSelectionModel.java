/*
 * Declares a model that splits objects into an unselected pool and an ordered selected list, with
 * operations to move, copy, delete and reorder objects, replace both lists at once, set an upper
 * fixed selected index, and register two kinds of listeners.
 */
package de.gallanix.lib.gui.selection;

import net.gallanix.commons.core.model.listener.IChangeListener;

public interface IOrderedSelectionModel {

  public abstract void addChangeListener(IChangeListener listener);

  public abstract void addListener(IOrderedSelectionListener listener);

  public abstract void copyToSelected(Object unselectedSelections[]);

  public abstract void deleteSelected(Object unselectedSelections[]);

  public abstract Object[] getSelectedObjects();

  public abstract Object[] getUnselectedObjects();

  public abstract boolean hasObjectsSelected();

  public abstract void moveAllToSelected();

  public abstract void moveAllToUnselected();

  public abstract void moveDownSelected(Object selected);

  public abstract void moveToSelected(Object unselectedSelections[]);

  public abstract void moveToUnselected(Object selectionsSelected[]);

  public abstract void moveUpSelected(Object selected);

  public abstract void removeChangeListener(IChangeListener listener);

  public abstract void removeListener(IOrderedSelectionListener listener);

  public abstract void setObjects(Object unselectedNewOrder[], Object selectedNewOrder[]);

  /**
   * OrderedSelectionModel starts at -1, and moveAllToUnselected leaves the selected entries up to
   * this index in place.
   */
  public abstract void setUpperFixedSelectedIndex(int upperBound);

  public abstract int getUpperFixedSelectedIndex();
}
