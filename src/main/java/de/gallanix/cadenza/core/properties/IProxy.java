/*
 * Declares an HTTP proxy's host, port and credentials.
 */
package de.gallanix.cadenza.core.properties;

import net.gallanix.commons.core.util.Range;

public interface IProxy {

  /**
   * Allowed port values, from 0 to 65535 inclusive.
   */
  final Range PORT_RANGE = new Range(0, 65535);

  public String getHost();

  public int getPort();

  public String getUserName();

  public String getPassword();
}
