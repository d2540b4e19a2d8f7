/*
 * Holds the values a successful CadenzaUserManager.login hands back: ID, name and password in the
 * superclass, plus groups, administrator flag, database driver and URL, and the standard MML name.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.lib.auth.security.INamedIdentifiable;

public class DefaultAccessManagerUserData extends AbstractUserData
{

  /**
   * The array is kept as passed in and is returned as is by getGroups.
   */
  private final INamedIdentifiable[] groups;
  private final String databaseDriverClassName;
  private final String databaseUrl;
  private final String standardMmlName;
  private final boolean administrator;

  public DefaultAccessManagerUserData(int userId, String userName, String password,
      INamedIdentifiable[] groups, boolean administrator, String driverName,
      String jdbcURL, String standardMmlName)
  {
    super(userId, userName, password);
    this.groups = groups;
    this.administrator = administrator;
    this.databaseDriverClassName = driverName;
    this.databaseUrl = jdbcURL;
    this.standardMmlName = standardMmlName;
  }

  public INamedIdentifiable[] getGroups()
  {
    return groups;
  }

  /**
   * The first group counts as the default. With no groups the result is 0, for example for an
   * empty array.
   */
  public int getDefaultGroupId()
  {
    if (groups.length > 0) {
      return groups[0].getId();
    }
    else {
      return 0;
    }
  }

  public String getDriverName()
  {
    return databaseDriverClassName;
  }

  public String getJdbcUrl()
  {
    return databaseUrl;
  }

  public String getStandardMmlName()
  { 
    return standardMmlName;
  }

  public boolean isAdministrator()
  {
    return administrator;
  }

}
