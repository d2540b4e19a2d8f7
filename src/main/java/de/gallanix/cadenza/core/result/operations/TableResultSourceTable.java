/*
 * Immutable pair of flags saying whether the first table, the second table, both or neither are
 * selected as a source.
 */
package de.gallanix.cadenza.core.result.operations;

public class TableResultSourceTable {

  private final boolean tableOneSelected;

  private final boolean tableTwoSelected;

  /**
   * Any combination of the two flags is accepted, including both false.
   */
  public TableResultSourceTable(boolean tableOneSelected, boolean tableTwoSelected) {
    this.tableOneSelected = tableOneSelected;
    this.tableTwoSelected = tableTwoSelected;
  }

  public boolean isTableOneSelected() {
    return tableOneSelected;
  }

  public boolean isTableTwoSelected() {
    return tableTwoSelected;
  }
}
