/*
 * Identifies a data source by its category name and its own name.
 */
package de.gallanix.cadenza.core.repository.datasource;

public interface IDataSourceReference {

  public String getCategoryName();

  public String getName();
}
