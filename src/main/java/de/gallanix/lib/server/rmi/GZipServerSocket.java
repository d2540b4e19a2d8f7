/*
 * Server socket whose accept passes each incoming connection to a fresh GZipWriteSocket through
 * implAccept, so callers receive that subclass instead of a plain Socket.
 */
package de.gallanix.lib.server.rmi;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class GZipServerSocket extends ServerSocket {

  public GZipServerSocket(int port) throws IOException {
    super(port);
  }

  @Override
  public Socket accept() throws IOException {
    Socket socket = new GZipWriteSocket();
    implAccept(socket);
    return socket;
  }
}
