package net.gallanix.commons.swing.tree;

/** An editing feature (rename, move, delete, ...) installed into a tree component. */
public interface ISmartTreeAddition<T> {

  /**
   * applyAddition only passes the component here; all installing happens in this method.
   */
  public void applyTo(SmartTreeComponent<T> component);
}
