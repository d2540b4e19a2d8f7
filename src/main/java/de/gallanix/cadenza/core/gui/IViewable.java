/*
 * Implemented by objects that can build a View of themselves.
 */
package de.gallanix.cadenza.core.gui;

public interface IViewable {
  View createView();
}
