/*
 * Declares conversions of a row index between model and anchor coordinates, both ways.
 */
package de.gallanix.lib.common.model.table;

public interface IRowMapper {

  public int getRowIndexInAnchor (int rowIndexInModel);
  
  public int getRowIndexInModel (int rowIndexInAnchor);

}
