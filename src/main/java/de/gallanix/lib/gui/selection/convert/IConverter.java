/*
 * Turns a value into the form used by the unselected or the selected side.
 */
package de.gallanix.lib.gui.selection.convert;

public interface IConverter {

  Object convertToUnselected(Object value);

  Object convertToSelected(Object value);

}
