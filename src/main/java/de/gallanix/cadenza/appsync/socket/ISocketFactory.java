/*
 * Creates an ISocket for a port, so callers can swap the socket implementation.
 */
package de.gallanix.cadenza.appsync.socket;

import java.io.IOException;

public interface ISocketFactory {
  public ISocket create(int port) throws IOException;
}
