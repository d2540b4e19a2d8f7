/*
 * Supplies a single integer index to whoever asks for it.
 */
package de.gallanix.lib.gui.selection.action;

public interface IIndexProvider {

  int getIndex();
}
