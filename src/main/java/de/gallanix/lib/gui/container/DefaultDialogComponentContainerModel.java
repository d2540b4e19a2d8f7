/*
 * Keeps an ordered list of dialog components made by a pluggable factory, growing or shrinking it
 * one at a time at the end. Each change fires a change event to listeners first, and then tells
 * the factory which component was added or removed.
 */
package de.gallanix.lib.gui.container;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class DefaultDialogComponentContainerModel extends AbstractChangeableModel {

  private final List components = new ArrayList();
  private IDialogComponentFactory factory;

  /**
   * Needs a factory to be set first; setFactory does this by itself.
   */
  public synchronized void addNewComponent() {
    IDialogComponent component = factory.createDialogComponent();
    components.add(component);
    fireChangeEvent();
    factory.componentAdded(component);
  }

  /**
   * On an empty list, get(-1) throws an IndexOutOfBoundsException.
   */
  public synchronized void removeLastComponent() {
    int lastIndex = components.size() - 1;
    IDialogComponent component = (IDialogComponent)components.get(lastIndex);
    components.remove(component);
    fireChangeEvent();
    factory.componentRemoved(component);
  }

  /**
   * Setting a factory drops every existing component and starts again with exactly one new
   * component.
   */
  public synchronized void setFactory(IDialogComponentFactory factory) {
    this.factory = factory;
    components.clear();
    addNewComponent();
  }

  public IDialogComponent[] getComponents() {
    IDialogComponent[] targetArray = new IDialogComponent[components.size()];
    return (IDialogComponent[]) components.toArray(targetArray);
  }

  public IDialogComponentFactory getFactory() {
    return factory;
  }
}
