package de.gallanix.cadenza.core.license;

import java.io.Serializable;

/**
 * Client node id given by the host name (or address) of the client; its text is the host name as
 * given, compared exactly.
 */
public class ClientHostname implements IClientId, Serializable {

  private final String hostname;

  public ClientHostname(String hostname) {
    this.hostname = hostname;
  }

  @Override
  public boolean equals(Object object) {
    // instanceof also accepts subclasses and is false for null.
    if (!(object instanceof ClientHostname)) {
      return false;
    }
    final String otherHostname = ((ClientHostname) object).hostname;
    return hostname == null ? otherHostname == null : hostname.equals(otherHostname);
  }

  @Override
  public int hashCode() {
    return hostname == null ? 0 : hostname.hashCode();
  }

  @Override
  public String toString() {
    // Returns null when the instance was built with a null host name.
    return hostname;
  }
}
