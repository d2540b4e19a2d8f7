package de.gallanix.cadenza.core.repository;

/**
 * Common interface for all DataSource Description interfaces
 */
public interface IDataSourceContainingDescription extends IDescription {
  /**
   * Name of the data source the description refers to.
   */
  public String getDataSourceName();
}
