/*
 * Serializable holder of JDBC connection settings: driver, URL, credentials, auto-commit and
 * isolation choices, plus pool sizing. The settings that identify a connection are fixed at
 * construction and copied into a ConnectionSpecPoolKey. The two connection counts stay mutable and
 * are left out of the key, equals and hashCode, so changing pool size does not change which key a
 * spec yields.
 */
package de.gallanix.lib.server.db;

import java.rmi.RemoteException;
import java.util.Properties;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class ConnectionSpecImpl implements ConnectionSpec {

  private static final long serialVersionUID = 0;

  private final String driverName;
  private final String jdbcURL;
  private final String userName;
  private final String passWord;
  private final boolean isAutoCommit;
  private final boolean useDefaultTransactionIsolation;
  private final int transactionIsolation;

  /**
   * Changed through setMaxConnectionCount; defaults to 13 unless the properties or the full
   * constructor give another value.
   */
  private int maxConnectionCount;
  private int steadyConnectionCount;
  private final ConnectionSpecPoolKey poolValue;

  /**
   * Reads the keys driverName, jdbcURL, user and password, then the optional maxConnectionCount
   * and steadyConnectionCount. A missing count keeps its default (13 and 0), and a non-numeric one
   * throws NumberFormatException. Example: maxConnectionCount=5 without steadyConnectionCount
   * gives 5 and 0.
   */
  public ConnectionSpecImpl(Properties conP) throws NumberFormatException {
    this(conP.getProperty("driverName"), conP.getProperty("jdbcURL"),
        conP.getProperty("user"), conP.getProperty("password"));
    String value = conP.getProperty("maxConnectionCount");
    if (value != null) {
      maxConnectionCount = Integer.parseInt(value);
    }
    value = conP.getProperty("steadyConnectionCount");
    if (value != null) {
      steadyConnectionCount = Integer.parseInt(value);
    }
  }

  public ConnectionSpecImpl(String driverName, String jdbcURL, String userName, String passWord) {
    // Defaults: no auto-commit, driver default isolation (-1 unused), 0 steady connections and a
    // maximum of 13.
    this(driverName, jdbcURL, userName, passWord, false, true, -1, 0, 13);
  }

  public ConnectionSpecImpl(String driverName, String jdbcURL, String userName, String passWord, boolean isAutoCommit,
      boolean useDefaultTransactionIsolation, int transactionIsolation, int steadyConnectionCount, int maxConnectionCount) {
    this.driverName = driverName;
    this.jdbcURL = jdbcURL;
    this.userName = userName;
    this.passWord = passWord;
    this.isAutoCommit = isAutoCommit;
    this.useDefaultTransactionIsolation = useDefaultTransactionIsolation;
    this.transactionIsolation = transactionIsolation;
    try {
      // Must come after the identity fields are assigned, because the key is built from them; the
      // counts set below are not part of it.
      poolValue = getPoolValue(this);
    }
    catch (RemoteException e) {
      // getPoolValue reads only this object's own fields through getters that declare no
      // exception, so the RemoteException catch only satisfies the compiler.
      throw new UnreachableCodeReachedException(e);
    }

    this.maxConnectionCount = maxConnectionCount;
    this.steadyConnectionCount = steadyConnectionCount;
  }

  // /////
  // Interfaces
  // ///////

  @Override
  public String getDriverName() {
    return driverName;
  }

  @Override
  public String getJdbcURL() {
    return jdbcURL;
  }

  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public String getPassWord() {
    return passWord;
  }

  @Override
  public boolean getAutoCommit() {
    return isAutoCommit;
  }

  @Override
  public boolean getUseDefaultTransactionIsolation() {
    return useDefaultTransactionIsolation;
  }

  @Override
  public int getTransactionIsolation() {
    return transactionIsolation;
  }

  @Override
  public int getMaxConnectionCount() {
    return maxConnectionCount;
  }

  @Override
  public int getSteadyConnectionCount() {
    return steadyConnectionCount;
  }

  @Override
  public ConnectionSpecPoolKey getPoolKey() {
    return poolValue;
  }

  private ConnectionSpecPoolKey getPoolValue(ConnectionSpec conSpec) throws RemoteException {
    return new ConnectionSpecPoolKey(conSpec.getUserName(), conSpec.getPassWord(), conSpec.getJdbcURL(),
        conSpec.getDriverName(), transactionIsolation, isAutoCommit, useDefaultTransactionIsolation);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ConnectionSpec) {
      try {
        // Equality covers the four strings, auto-commit and both isolation settings, but not the
        // counts. The local strings must be non-null for these calls. A RemoteException from the
        // other spec's getters is printed and treated as unequal.
        return driverName.equals(((ConnectionSpec) obj).getDriverName())
            && jdbcURL.equals(((ConnectionSpec) obj).getJdbcURL())
            && userName.equals(((ConnectionSpec) obj).getUserName())
            && passWord.equals(((ConnectionSpec) obj).getPassWord())
            && isAutoCommit == ((ConnectionSpec) obj).getAutoCommit()
            && useDefaultTransactionIsolation == ((ConnectionSpec) obj).getUseDefaultTransactionIsolation()
            && transactionIsolation == ((ConnectionSpec) obj).getTransactionIsolation();
      }
      catch (java.rmi.RemoteException e) {
        e.printStackTrace();
        return false;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes only the four strings, a subset of what equals compares, so specs that are equal
    // always share a hash.
    return (driverName + jdbcURL + userName + passWord).hashCode();
  }

  // Nur fuer Anzeigen gedacht, nicht logisch einwandfrei.
  @Override
  public String toString() {
    return "\nJDBC-URL:              " + getJdbcURL() + "\n" + "DriverName:            " + driverName + "\n"
        + "User-Name:             " + getUserName() + "\n" + "MaxConnectionCount:    " + getMaxConnectionCount() + "\n"
        + "SteadyConnectionCount: " + getSteadyConnectionCount();
  }

  public void setMaxConnectionCount(int connections) {
    // Changes the limit without touching the pool key.
    maxConnectionCount = connections;
  }
}
