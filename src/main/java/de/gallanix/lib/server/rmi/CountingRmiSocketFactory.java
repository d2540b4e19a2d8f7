/*
 * Server sockets come from the wrapped factory unchanged, but client sockets are always new
 * CountingSocket instances, so the wrapped factory never creates client sockets and only
 * client-side reads are counted.
 */
package de.gallanix.lib.server.rmi;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

public class CountingRmiSocketFactory extends RMISocketFactory {

  private final RMISocketFactory socketFactory;

  public CountingRmiSocketFactory(RMISocketFactory socketFactory) {
    this.socketFactory = socketFactory;
  }

  @Override
  public ServerSocket createServerSocket(int port) throws IOException {
    return socketFactory.createServerSocket(port);
  }
  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return new CountingSocket(host, port);
  }
}
