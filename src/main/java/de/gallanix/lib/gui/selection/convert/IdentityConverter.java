/*
 * Converter that returns each object unchanged in both directions, so both lists hold identical
 * instances.
 */
package de.gallanix.lib.gui.selection.convert;

public class IdentityConverter implements IConverter {

  @Override
  public Object convertToSelected(Object unselectedObject) {
    return unselectedObject;
  }

  @Override
  public Object convertToUnselected(Object selectedObject) {
    return selectedObject;
  }
}
