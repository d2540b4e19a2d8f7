/*
 * Holds settings for one AdminUser: optional start selector and standard MML ids, a database
 * driver name and JDBC URL, a connection-user flag and a map of condition settings. A reader
 * builds these records from table rows. clone gives the copy its own condition settings map.
 * Equality compares the stored values but not the user, and hash codes are refused.
 */
package de.gallanix.cadenza.core.usermanagement.userdata;

import de.gallanix.cadenza.core.usermanagement.ConditionSettingsMap;
import de.gallanix.cadenza.core.usermanagement.ICadenzaUserTableConstants;
import de.gallanix.cadenza.core.usermanagement.IConditionSettingsMap;
import de.gallanix.cadenza.core.usermanagement.IConditionSettingsProvider;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.lib.basics.IPublicCloneable;

import java.text.MessageFormat;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.ObjectUtilities;

public class CadenzaUserData implements Cloneable, IPublicCloneable,
    ICadenzaUserTableConstants, IConditionSettingsProvider {

  public final static String CONNECTION_USER_PWD = "*"; //$NON-NLS-1$

  private final AdminUser user;
  private Integer startSelId;
  private Integer standardMmlId;
  private boolean connectionUser;
  private String driverName;
  private String jdbcURL;

  /**
   * Each instance creates its own map here; clone later replaces the copy's reference with a
   * cloned map.
   */
  private IConditionSettingsMap conditionSettingsMap = new ConditionSettingsMap();

  /**
   * Leaves both ids, the driver name and the JDBC URL null, and the connection flag false.
   */
  public CadenzaUserData(AdminUser user) {
    this(user, null, null, false, null, null);
  }

  public CadenzaUserData(
      AdminUser user,
      Integer startSelId,
      Integer standardMmlId,
      boolean connectionUser,
      String driverName,
      String jdbcURL) {
    this.user = user;
    this.startSelId = startSelId;
    this.standardMmlId = standardMmlId;
    this.connectionUser = connectionUser;
    this.driverName = driverName;
    this.jdbcURL = jdbcURL;
  }

  public AdminUser getUser() {
    return user;
  }

  public Integer getStartSelectorId() {
    return startSelId;
  }

  public void setStartSelectorId(Integer startSelID) {
    this.startSelId = startSelID;
  }

  public Integer getStandardMmlId() {
    return standardMmlId;
  }

  public void setStandardMmlId(Integer standardMmmId) {
    this.standardMmlId = standardMmmId;
  }

  public boolean isConnectionUser() {
    return connectionUser;
  }

  public void setConnectionUser(boolean connectionUser) {
    this.connectionUser = connectionUser;
  }

  public String getDriverName() {
    return driverName;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  public String getDBURL() {
    return jdbcURL;
  }

  public void setDBURL(String jdbcURL) {
    this.jdbcURL = jdbcURL;
  }

  @Override
  public IConditionSettingsMap getConditionSettingsMap() {
    return conditionSettingsMap;
  }

  @Override
  public Object clone() {
    // super.clone copies field references, so the copy shares the user with this record, while the
    // settings map is cloned separately so that edits to one do not reach the other.
    try {
      CadenzaUserData clone = (CadenzaUserData) super.clone();
      clone.conditionSettingsMap =
          (IConditionSettingsMap) conditionSettingsMap.clone();
      return clone;
    }
    catch (CloneNotSupportedException e) {
      // Cannot occur because the class implements Cloneable, so the checked exception is wrapped
      // instead of declared.
      throw new UnreachableCodeReachedException(e);
    }
  }

  @Override
  public int hashCode() {
    // Every call throws UnsupportedOperationException, so instances can't serve as keys in
    // hash-based sets or maps.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CadenzaUserData)) {
      return false;
    }
    CadenzaUserData other = (CadenzaUserData) o;
    // The AdminUser is not compared, so two records for different users with the same settings are
    // equal.
    return ObjectUtilities.equals(startSelId, other.startSelId)
        && ObjectUtilities.equals(standardMmlId, other.standardMmlId)
        && ObjectUtilities.equals(driverName, other.driverName)
        && ObjectUtilities.equals(jdbcURL, other.jdbcURL)
        && connectionUser == other.isConnectionUser()
        && ObjectUtilities.equals(conditionSettingsMap, other.conditionSettingsMap);
  }

  @Override
  public String toString() {
    // Prints the two ids, the driver name and the URL, followed by a newline. Integers go through
    // the locale's number format, so a selector id of 12345 shows as "12,345" in an English
    // locale.
    MessageFormat mf =
        new MessageFormat("CadenzaUserData: {0}, \"{1}\", \"{2}\", \"{3}\"\n"); //$NON-NLS-1$
    return mf.format(new Object[] { startSelId, getStandardMmlId(), driverName,
        jdbcURL });
  }
}
