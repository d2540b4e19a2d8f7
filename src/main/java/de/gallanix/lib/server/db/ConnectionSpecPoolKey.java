/*
 * Immutable value key holding a full set of connection parameters, so that two equal
 * specifications find the same entry in a hash-based collection. equals and hashCode both cover
 * all seven fields, which keeps equal keys giving equal hashes.
 */
package de.gallanix.lib.server.db;

import java.io.Serializable;

public class ConnectionSpecPoolKey implements Serializable {

  /**
   * Separate multipliers and offsets make a change in isolation level or either flag alter the
   * hash.
   */
  private static final int ISOLATION_HASH_FACTOR = 2089;
  private static final int AUTO_COMMIT_HASH = 3463;
  private static final int DEFAULT_ISOLATION_HASH = 6101;

  private final String userName;

  private final String passWord;

  private final String jdbcURL;

  private final String driverName;

  private final int transactionIsolation;

  private final boolean isAutoCommit;

  private final boolean useDefaultTransactionIsolation;

  /**
   * All four strings must be non-null, because equals and hashCode call methods on them.
   */
  public ConnectionSpecPoolKey(String userName, String passWord, String jdbcURL,
                                String driverName, int transactionIsolation,
                                boolean isAutoCommit, boolean useDefaultTransactionIsolation) {
    this.userName = userName;
    this.passWord = passWord;
    this.jdbcURL = jdbcURL;
    this.driverName = driverName;
    this.transactionIsolation = transactionIsolation;
    this.isAutoCommit = isAutoCommit;
    this.useDefaultTransactionIsolation = useDefaultTransactionIsolation;
  }

  public boolean equals(Object object) {
    // only other pool keys can be equal
    if(!(object instanceof ConnectionSpecPoolKey)){
      return false;
    }

    ConnectionSpecPoolKey other = (ConnectionSpecPoolKey)object;

    // Check if fields are equal
    return other.userName.equals(userName) &&
      other.passWord.equals(passWord) &&
      other.jdbcURL.equals(jdbcURL) &&
      other.driverName.equals(driverName) &&
      other.transactionIsolation == transactionIsolation &&
      other.isAutoCommit == isAutoCommit &&
      other.useDefaultTransactionIsolation == useDefaultTransactionIsolation;
  }


  /**
   * The sum wraps on int overflow, which is harmless for a hash. For example, isolation level 2
   * adds 4178.
   */
  public int hashCode() {
    return userName.hashCode() +
      passWord.hashCode() +
      jdbcURL.hashCode() +
      driverName.hashCode() +
      transactionIsolation * ISOLATION_HASH_FACTOR +
      (isAutoCommit ? AUTO_COMMIT_HASH : 0) +
      (useDefaultTransactionIsolation ? DEFAULT_ISOLATION_HASH : 0);
  }
}
