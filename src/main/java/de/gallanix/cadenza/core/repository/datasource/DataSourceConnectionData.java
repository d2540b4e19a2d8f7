/*
 * Holds the five strings needed to reach a database: driver class name, statement generator name,
 * JDBC URL, user name and password. Every field can be changed through a setter. Equality and
 * hashing cover all five fields, password included, so two instances that differ only in the
 * password are unequal.
 */
package de.gallanix.cadenza.core.repository.datasource;

import net.gallanix.commons.core.util.ObjectUtilities;

public class DataSourceConnectionData implements IDataSourceConnectionData {

  /**
   * Name des Treibers.
   *
   * @clientCardinality 1
   * @supplierCardinality 1
   */
  private String driverName;

  /**
   * Name des Statement-Generators, der benutzt werden soll.
   *
   * @clientCardinality 1
   * @supplierCardinality 1
   */
  private String statementGeneratorName;

  /**
   * JDBC-URL.
   *
   * @clientCardinality 1
   * @supplierCardinality 1
   */
  private String jdbcURL;

  /**
   * Username der Verbindung.
   *
   * @clientCardinality 1
   * @supplierCardinality 1
   */
  private String userName;

  /**
   * Password der Verbindung.
   *
   * @clientCardinality 1
   * @supplierCardinality 1
   */
  private String password;

  public DataSourceConnectionData(
      String driverName,
      String stmtGenName,
      String jdbcURL,
      String userName,
      String password) {
    super();
    this.driverName = driverName;
    this.statementGeneratorName = stmtGenName;
    this.jdbcURL = jdbcURL;
    this.userName = userName;
    this.password = password;
  }

  @Override
  public String getDriverName() {
    return driverName;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  @Override
  public String getStatementGenerator() {
    return statementGeneratorName;
  }

  public void setStatementGenerator(String stmtGenName) {
    this.statementGeneratorName = stmtGenName;
  }

  @Override
  public String getJdbcUrl() {
    return jdbcURL;
  }

  public void setDBURL(String jdbcURL) {
    this.jdbcURL = jdbcURL;
  }

  @Override
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  @Override
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies the five references, and sharing the String values is harmless because
      // String is immutable. If cloning is refused, null is returned.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      // nicht möglich ==> return null
    }
    return null;
  }

  @Override
  public boolean equals(Object object) {
    // Accepts any IDataSourceConnectionData and compares through its getters, so an instance of
    // another implementation with the same five values is equal to this one.
    if (!(object instanceof IDataSourceConnectionData)) {
      return false;
    }
    IDataSourceConnectionData other = (IDataSourceConnectionData)object;
    return ObjectUtilities.equals(driverName, other.getDriverName())
        && ObjectUtilities.equals(statementGeneratorName, other.getStatementGenerator())
        && ObjectUtilities.equals(jdbcURL, other.getJdbcUrl())
        && ObjectUtilities.equals(userName, other.getUserName())
        && ObjectUtilities.equals(password, other.getPassword());

  }

  @Override
  public int hashCode() {
    // Uses exactly the compared fields, which keeps it consistent with equals; swapping values
    // between fields gives the same sum.
    return ObjectUtilities.getHashCode(driverName)
        + ObjectUtilities.getHashCode(statementGeneratorName)
        + ObjectUtilities.getHashCode(jdbcURL)
        + ObjectUtilities.getHashCode(userName)
        + ObjectUtilities.getHashCode(password);
  }
}
