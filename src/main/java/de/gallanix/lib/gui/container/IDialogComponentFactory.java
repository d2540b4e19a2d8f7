/*
 * Supplies new dialog components to the container model and is told after each one is added to or
 * removed from its list.
 */
package de.gallanix.lib.gui.container;

import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public interface IDialogComponentFactory {

  public IDialogComponent createDialogComponent();

  public int getLayoutColumnCount();

  public void componentAdded(IDialogComponent component);

  public void componentRemoved(IDialogComponent component);

  public String[] getColumnHeaders();
}
