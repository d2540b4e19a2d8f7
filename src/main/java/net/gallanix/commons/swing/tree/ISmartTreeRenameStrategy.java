package net.gallanix.commons.swing.tree;

/**
 * SmartTreeComponent trims the new name before isValidNewName and renameTo; a refused name only
 * beeps.
 */
public interface ISmartTreeRenameStrategy<T> {

  public boolean isRenameable(T node);

  /** The name the editor starts with. */
  public String getOriginalName(T node);

  public boolean isValidNewName(T node, String newName);

  public void renameTo(T node, String newName);
}
