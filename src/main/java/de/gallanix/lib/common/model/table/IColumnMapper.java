/*
 * Declares conversions of a column index between model and anchor coordinates, both ways.
 */
package de.gallanix.lib.common.model.table;

public interface IColumnMapper {
  
  public int getColumnIndexInAnchor (int columnIndexInModel);
  
  public int getColumnIndexInModel (int columnIndexInAnchor);
}
