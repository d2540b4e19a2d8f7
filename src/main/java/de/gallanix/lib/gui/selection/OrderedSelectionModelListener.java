/*
 * Mirrors model events onto two SelectionList views, one for each side, by adding or removing
 * elements one at a time in array order. insertSelected places an object at the index the model
 * gives, so a move up or down, which the model reports as a removal followed by an insertion,
 * keeps the selected view in the same order as the model.
 */
package de.gallanix.lib.gui.selection;

class OrderedSelectionModelListener implements IOrderedSelectionListener {

  private final SelectionList selectedList;
  private final SelectionList unselectedList;

  public OrderedSelectionModelListener(SelectionList selectedList, SelectionList unselectedList) {
    this.selectedList = selectedList;
    this.unselectedList = unselectedList;
  }

  @Override
  public void selectedAdded(Object addition[]) {
    for (int i = 0; i < addition.length; i++) {
      selectedList.addElement(addition[i]);
    }

  }

  @Override
  public void selectedRemoved(Object removal[]) {
    for (int i = 0; i < removal.length; i++) {
      selectedList.removeElement(removal[i]);
    }

  }

  @Override
  public void unselectedAdded(Object addition[]) {
    for (int i = 0; i < addition.length; i++) {
      unselectedList.addElement(addition[i]);
    }

  }

  @Override
  public void unselectedRemoved(Object removal[]) {
    for (int i = 0; i < removal.length; i++) {
      unselectedList.removeElement(removal[i]);
    }

  }

  @Override
  public void insertSelected(Object object, int index) {
    selectedList.add(index, object);
  }

  @Override
  public void upperFixedSelectedIndexChanged(int index) {
    // The index argument is not used; the view's current selected indices are read and set back on
    // it.
    selectedList.setSelectedIndices(selectedList.getSelectedIndices());
  }
}
