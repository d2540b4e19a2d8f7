/*
 * Exposes a column count and looks up each column attribute by index.
 */
package de.gallanix.cadenza.core.result;

public interface IColumnAttributeList {
  int getColumnCount();

  IColumnAttribute getColumnAttribute(int columnIndex);
}
