/*
 * What is needed to open a database connection over JDBC.
 */
package de.gallanix.lib.service;

public interface IDatabaseConnectionParameters {
  public IAuthorization getAuthorization();

  public String getJdbcUrl();
}
