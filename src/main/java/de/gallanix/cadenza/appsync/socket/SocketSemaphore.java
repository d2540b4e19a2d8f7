/*
 * Implements a semaphore that works across processes by binding a local server socket: holding the
 * lock means holding an open listening socket on one of the configured ports. The first port that
 * binds wins.
 */
package de.gallanix.cadenza.appsync.socket;

import de.gallanix.cadenza.appsync.executer.ISemaphore;
import de.gallanix.cadenza.appsync.executer.ISemaphoreLock;

import java.io.IOException;
import java.net.ServerSocket;

public class SocketSemaphore implements ISemaphore {

  private final int[] ports;

  
  public SocketSemaphore(int port) {
    this(new int[] { port });
  }
  
  
  public SocketSemaphore(int[] ports) {
    this.ports = ports;
  }

  
  public ISemaphoreLock tryToAcquire() {
    for (int port : ports) {
      try {
        // When a bind fails, the loop moves on to the next port. If every port fails, or the array
        // is empty, tryToAcquire returns null.
        ServerSocket serverSocket = new ServerSocket(port);
        return new SocketSemaphoreLock(serverSocket);
      }
      catch (IOException e) {
        // port in use, try next one
      }
    }
    return null;
  }

}
