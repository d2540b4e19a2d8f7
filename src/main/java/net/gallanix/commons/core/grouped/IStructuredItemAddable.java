package net.gallanix.commons.core.grouped;

/** Target (e.g. a menu) that takes items and separators. */
public interface IStructuredItemAddable<T> {

  void add(T item);

  /**
   * SeparatorGroupItemStructureBuilder calls it only between two groups, never first or last.
   */
  void addSeparator();
}
