package net.gallanix.commons.swing.tree;

/** The nodes of a tree, typed. */
public interface ISmartTree<T> {

  /**
   * Every node, root included, must be an instance of getNodeClass(); SmartTreeComponent casts
   * each one.
   */
  public T getRoot();

  public boolean isLeaf(T node);

  public int getChildCount(T parent);

  public T getChild(T parent, int index);

  /** -1 if child is no child of parent. */
  public int getIndexOfChild(T parent, T child);

  /** For typed arrays of nodes (paths). */
  public Class<T> getNodeClass();
}
