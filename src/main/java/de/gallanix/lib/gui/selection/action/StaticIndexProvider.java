/*
 * Index provider that returns a constant fixed at construction; the no-argument form uses -1.
 */
package de.gallanix.lib.gui.selection.action;

public class StaticIndexProvider implements IIndexProvider {

  private final int index;

  public StaticIndexProvider() {
    this(-1);
  }

  public StaticIndexProvider(int index) {
    this.index = index;
  }

  @Override
  public int getIndex() {
    return index;
  }
}
