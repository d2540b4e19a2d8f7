/*
 * Minimal socket abstraction that exposes only closing.
 */
package de.gallanix.cadenza.appsync.socket;

import java.io.IOException;

public interface ISocket {

  public void close() throws IOException;

}
