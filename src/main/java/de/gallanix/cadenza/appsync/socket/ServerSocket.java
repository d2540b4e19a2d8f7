/*
 * Wraps a java.net.ServerSocket opened on the given port at construction, which fails with
 * IOException if the port cannot be bound; closing the wrapper closes it.
 */
package de.gallanix.cadenza.appsync.socket;

import java.io.IOException;

public class ServerSocket implements ISocket {

  private final java.net.ServerSocket socket;

  public ServerSocket(int port) throws IOException {
    socket = new java.net.ServerSocket(port);
  }

  @Override
  public void close() throws IOException {
    socket.close();
  }

}
