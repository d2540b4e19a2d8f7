/*
 * Keeps two lists, unselected and selected, and moves objects between them while telling listeners
 * through the inherited fire methods. Objects that enter a list through a move or copy first pass
 * the converter, and its convertToSelected or convertToUnselected result is what gets stored and
 * reported, while removals report the objects as passed in. The move, copy and delete operations
 * check with Ensure that every given object is in the source list before changing anything.
 * fixedSelectedUpperBound sets how many leading selected entries moveAllToUnselected leaves in
 * place.
 */
package de.gallanix.lib.gui.selection;

import de.gallanix.lib.gui.selection.convert.IConverter;
import de.gallanix.lib.gui.selection.convert.IdentityConverter;
import de.gallanix.lib.tools.ArrayUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class OrderedSelectionModel extends AbstractOrderedSelectionModel {

  private final List selectedObjects;
  private final List unselectedObjects;
  private final IConverter converter;
  private int fixedSelectedUpperBound = -1;

  public OrderedSelectionModel(Object unselectedObjects[], Object selectedObjects[]) {
    this(unselectedObjects, selectedObjects, new IdentityConverter());
  }

  /**
   * The arrays are copied into new ArrayLists, so later changes to the caller's arrays do not
   * reach the model; these initial objects are stored as given, without the converter.
   */
  public OrderedSelectionModel(
      Object unselectedObjects[], Object selectedObjects[], IConverter converter) {
    Ensure.ensureArgumentNotNull(unselectedObjects);
    Ensure.ensureArgumentNotNull(selectedObjects);
    Ensure.ensureArgumentNotNull(converter);
    this.converter = converter;
    this.unselectedObjects = new ArrayList(Arrays.asList(unselectedObjects));
    this.selectedObjects = new ArrayList(Arrays.asList(selectedObjects));
  }

  @Override
  public void copyToSelected(Object toSelected[]) {
    ensureUnselectedObjectsContain(toSelected);
    addToSelected(toSelected);
  }

  /**
   * Converts each object with convertToSelected and appends the results to the end of the selected
   * list in array order; listeners receive the converted objects, not the originals.
   */
  private void addToSelected(Object objects[]) {
    Object convertedObjects[] = new Object[objects.length];
    for (int i = 0; i < objects.length; i++) {
      convertedObjects[i] = converter.convertToSelected(objects[i]);
    }

    selectedObjects.addAll(Arrays.asList(convertedObjects));
    fireSelectedAdded(convertedObjects);
  }

  private void addToUnselected(Object objects[]) {
    Object convertedObjects[] = new Object[objects.length];
    for (int i = 0; i < objects.length; i++) {
      convertedObjects[i] = converter.convertToUnselected(objects[i]);
    }

    unselectedObjects.addAll(Arrays.asList(convertedObjects));
    fireUnselectedAdded(convertedObjects);
  }

  @Override
  public void deleteSelected(Object selected[]) {
    ensureSelectedObjectsContain(selected);
    // removeAll drops every equal occurrence of each given object, so duplicates in the selected
    // list all go at once.
    selectedObjects.removeAll(Arrays.asList(selected));
    fireSelectedRemoved(selected);
  }

  /**
   * Membership is tested with equals through List.contains; an empty array passes without any
   * check.
   */
  private void ensureSelectedObjectsContain(Object objects[]) {
    for (int i = 0; i < objects.length; i++) {
      String message = "No selected object " + objects[i];
      Ensure.ensureArgumentTrue(message, selectedObjects.contains(objects[i]));
    }

  }

  private void ensureUnselectedObjectsContain(Object objects[]) {
    for (int i = 0; i < objects.length; i++) {
      String message = "No unselected object " + objects[i];
      Ensure.ensureArgumentTrue(message, unselectedObjects.contains(objects[i]));
    }

  }

  @Override
  public Object[] getSelectedObjects() {
    return selectedObjects.toArray();
  }

  @Override
  public Object[] getUnselectedObjects() {
    return unselectedObjects.toArray();
  }

  @Override
  public boolean hasObjectsSelected() {
    return !selectedObjects.isEmpty();
  }

  @Override
  public void moveAllToSelected() {
    moveToSelected(getUnselectedObjects());
  }

  @Override
  public void moveAllToUnselected() {
    // The start index is fixedSelectedUpperBound + 1: with the default -1 it is 0, and with a
    // bound of 2 it is 3, so the entries at indices 0 to 2 are not in the array handed to
    // moveToUnselected.
    Object[] nonFixedSelected = ArrayUtilities.subArray(getSelectedObjects(), fixedSelectedUpperBound + 1);
    moveToUnselected(nonFixedSelected);
  }

  @Override
  public void moveDownSelected(Object selected) {
    String message = "No selected object " + selected;
    Ensure.ensureArgumentTrue(message, selectedObjects.contains(selected));
    int i = selectedObjects.indexOf(selected);
    // The last entry cannot move further down, so it stays where it is.
    int j = i + 1;
    if (j >= selectedObjects.size()) {
      return;
    }
    // Example: with [a, b, c] and a, i is 0 and j is 1; removing gives [b, c] and inserting at 1
    // gives [b, a, c]. Listeners are told that a was removed and then inserted at 1, so a view can
    // repeat the same two steps.
    selectedObjects.remove(i);
    selectedObjects.add(j, selected);
    fireSelectedRemoved(new Object[]{
             selected
    });
    fireInsertSelected(selected, j);
  }

  @Override
  public void moveToSelected(Object toSelected[]) {
    ensureUnselectedObjectsContain(toSelected);
    for (int i = 0; i < toSelected.length; i++) {
      // List.remove(Object) drops only the first equal occurrence for each entry, unlike the
      // removeAll in deleteSelected.
      unselectedObjects.remove(toSelected[i]);
    }

    // The removal is reported before the converted objects are added and reported, so listeners
    // see the objects leave the unselected side first.
    fireUnselectedRemoved(toSelected);
    addToSelected(toSelected);
  }

  @Override
  public void moveToUnselected(Object selected[]) {
    ensureSelectedObjectsContain(selected);
    for (int i = 0; i < selected.length; i++) {
      selectedObjects.remove(selected[i]);
    }

    fireSelectedRemoved(selected);
    addToUnselected(selected);
  }

  @Override
  public void moveUpSelected(Object selected) {
    String message = "No selected object " + selected;
    Ensure.ensureArgumentTrue(message, selectedObjects.contains(selected));
    int i = selectedObjects.indexOf(selected);
    // The first entry cannot move further up, so it stays where it is.
    if (i == 0) {
      return;
    }
    // Example: with [a, b, c] and c, i is 2; removing gives [a, b], and inserting at j = 1 gives
    // [a, c, b].
    selectedObjects.remove(i);
    int j = i - 1;
    selectedObjects.add(j, selected);
    fireSelectedRemoved(new Object[]{
             selected
    });
    fireInsertSelected(selected, j);
  }

  /**
   * Replaces the selected list first and then the unselected one; for each, the old contents are
   * cleared and reported removed before the new contents are added and reported. The new objects
   * are stored as given, without the converter.
   */
  @Override
  public void setObjects(Object unselectedObjects[], Object selectedObjects[]) {
    Object oldSelectedObgejcts[] = getSelectedObjects();
    Object oldUnselectedObjects[] = getUnselectedObjects();

    this.selectedObjects.clear();
    fireSelectedRemoved(oldSelectedObgejcts);
    this.selectedObjects.addAll(Arrays.asList(selectedObjects));
    fireSelectedAdded(selectedObjects);

    this.unselectedObjects.clear();
    fireUnselectedRemoved(oldUnselectedObjects);
    this.unselectedObjects.addAll(Arrays.asList(unselectedObjects));
    fireUnselectedAdded(unselectedObjects);
  }

  /**
   * Stores the value without a range check and passes it to listeners.
   */
  @Override
  public void setUpperFixedSelectedIndex(int upperBound) {
    fixedSelectedUpperBound = upperBound;
    fireUpperFixedSelectedChanged(fixedSelectedUpperBound);
  }

  @Override
  public int getUpperFixedSelectedIndex() {
    return fixedSelectedUpperBound;
  }

}
