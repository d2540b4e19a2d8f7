/*
 * Callback receiving a flag that reports whether filtering is active.
 */
package de.gallanix.lib.gui.table;

public interface IFilterableTableListener {
  public void filterActive(boolean active);
}
