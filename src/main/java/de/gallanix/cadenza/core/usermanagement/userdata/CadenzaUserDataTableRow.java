/*
 * Immutable holder for one user data row: the user id, two optional object ids, the driver name
 * and the JDBC URL. The iterator creates it from table columns, and the reader turns it into
 * CadenzaUserData.
 */
package de.gallanix.cadenza.core.usermanagement.userdata;

public class CadenzaUserDataTableRow {

  private final Integer userId;
  private final Integer startSelectorId;
  private final Integer standardMmlId;
  private final String driverName;
  private final String jdbcURL;

  public CadenzaUserDataTableRow(
      final Integer userId,
      final Integer startSelectorId,
      final Integer standardMmlId,
      final String driverName,
      final String jdbcURL) {
    this.userId = userId;
    this.startSelectorId = startSelectorId;
    this.standardMmlId = standardMmlId;
    this.driverName = driverName;
    this.jdbcURL = jdbcURL;
  }

  public Integer getUserId() {
    return userId;
  }

  public Integer getStartSelectorId() {
    return startSelectorId;
  }

  public Integer getStandardMmlId() {
    return standardMmlId;
  }

  public String getDriverName() {
    return driverName;
  }

  public String getJdbcURL() {
    return jdbcURL;
  }
}
