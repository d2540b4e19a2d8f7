/*
 * Opens a new ServerSocket listening on the requested port on each call.
 */
package de.gallanix.cadenza.appsync.socket;

import java.io.IOException;

public class ServerSocketFactory implements ISocketFactory {

  @Override
  public ISocket create(int port) throws IOException {
    return new ServerSocket(port);
  }

}
