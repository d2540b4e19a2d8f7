/*
 * Receives additions and removals of selected and unselected objects, single inserts at an index,
 * and changes to the upper fixed selected index.
 */
package de.gallanix.lib.gui.selection;

public interface IOrderedSelectionListener {

  public void selectedAdded(Object[] addition);

  public void selectedRemoved(Object[] removal);

  public void unselectedAdded(Object[] addition);

  public void unselectedRemoved(Object[] removal);

  public void insertSelected(Object object, int index);

  public void upperFixedSelectedIndexChanged(int index);

}
