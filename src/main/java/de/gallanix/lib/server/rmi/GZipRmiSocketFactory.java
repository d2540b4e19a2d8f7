/*
 * RMI socket factory pairing GZipServerSocket on the server side, whose accepted connections are
 * GZipWriteSocket instances, with GZipReadSocket for client connections.
 */
package de.gallanix.lib.server.rmi;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

public class GZipRmiSocketFactory extends RMISocketFactory {

  @Override
  public ServerSocket createServerSocket(int port) throws IOException {
    return new GZipServerSocket(port);
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return new GZipReadSocket (host, port);
  }
}
