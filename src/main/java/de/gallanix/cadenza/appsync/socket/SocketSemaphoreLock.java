/*
 * Wraps the server socket that SocketSemaphore bound. Closing the socket frees the port so that
 * another tryToAcquire can bind it.
 */
package de.gallanix.cadenza.appsync.socket;

import de.gallanix.cadenza.appsync.executer.ISemaphoreLock;

import java.io.IOException;
import java.net.ServerSocket;

public class SocketSemaphoreLock implements ISemaphoreLock {

  private final ServerSocket serverSocket;

  public SocketSemaphoreLock(ServerSocket serverSocket) {
    this.serverSocket = serverSocket;
  }

  public void release() {
    try {
      serverSocket.close();
    }
    catch (IOException e) {
      // Rethrows a close failure unchecked, because release here declares no checked exception.
      throw new RuntimeException(e);
    }
  }
}
