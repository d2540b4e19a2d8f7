/*
 * Holds a proxy's host and port plus optional user name and password, checked at construction.
 * Equality and hash code use only host and port, so credentials never affect comparison.
 */
package de.gallanix.cadenza.core.properties;

import net.gallanix.commons.core.util.Ensure;

public class Proxy implements IProxy {

  private String host;

  private int port;

  private final String userName;

  private final String password;

  /**
   * A proxy without authentication.
   */
  public Proxy(String host, int port) {
    this(host, port, null, null);
  }

  /**
   * User name and password may be null where the proxy needs no authentication.
   */
  public Proxy(String host, int port, String userName, String password) {
    // Port zero is accepted and only negative ports are rejected, and this check runs before the
    // host null check.
    Ensure.ensureArgumentTrue("Proxy port must be >= 0", port >= 0);
    Ensure.ensureArgumentNotNull(host);
    this.host = host;
    this.port = port;
    this.userName = userName;
    this.password = password;
  }

  @Override
  public String getHost() {
    return host;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public boolean equals(Object object) {
    if(!(object instanceof IProxy)) {
      return false;
    }
    IProxy other = (IProxy) object;
    // Accepts any IProxy implementation, so two proxies with the same host and port but different
    // credentials are equal.
    return getPort() == other.getPort()
        && getHost().equals(other.getHost());
  }

  @Override
  public int hashCode() {
    // Sums port and host hash, for example a host hash of 10 and port 8080 give 8090.
    return getPort() + getHost().hashCode();
  }

  @Override
  public String toString() {
    // Yields host:port without credentials.
    return getHost() + ":" + getPort();
  }
}
