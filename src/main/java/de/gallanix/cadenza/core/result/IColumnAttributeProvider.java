/*
 * Looks up column attributes by name or returns all of them as an array.
 */
package de.gallanix.cadenza.core.result;

public interface IColumnAttributeProvider {
  IColumnAttribute getColumnAttribute(String attributeName);

  IColumnAttribute[] getColumnAttributes();
}
