/*
 * Names the three ListSelectionModel selection modes as an enum, and each value carries the
 * matching int constant for Swing calls that take the int.
 */
package net.gallanix.commons.swing.list;

import javax.swing.ListSelectionModel;

public enum ListSelectionMode {
  SINGLE_SELECTION(ListSelectionModel.SINGLE_SELECTION),
  SINGLE_INTERVAL_SELECTION(ListSelectionModel.SINGLE_INTERVAL_SELECTION),
  MULTIPLE_INTERVAL_SELECTION(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

  private final int listSelectionMode;

  private ListSelectionMode(int listSelectionMode) {
    this.listSelectionMode = listSelectionMode;
  }

  /** The matching {@link ListSelectionModel} constant. */
  public int getListSelectionMode() {
    return listSelectionMode;
  }
}
