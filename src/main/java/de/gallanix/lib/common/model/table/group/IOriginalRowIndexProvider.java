package de.gallanix.lib.common.model.table.group;

/**
 * Maps a row of a group's table back to a row of its parent.
 */
public interface IOriginalRowIndexProvider {

  /**
   * Mapping function for the parameter row index.
   * 
   * @param rowIndex
   *          row index in the parent group record
   * @return the original row index in the parent record model
   */
  int getOriginalRowIndex(int rowIndex);
}
