package de.gallanix.lib.server.rmi;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

/**
 * Lets RMI export its objects on one fixed port instead of anonymous ports (port 0), so a firewall
 * needs to open only that port; everything else goes to the wrapped factory.
 */
public class RMIFixedPortServerSocketFactory extends RMISocketFactory {

  private final RMISocketFactory delegate;
  private final int fixedPort;

  public RMIFixedPortServerSocketFactory(RMISocketFactory delegate, int fixedPort) {
    this.delegate = delegate;
    this.fixedPort = fixedPort;
  }

  @Override
  public ServerSocket createServerSocket(int port) throws IOException {
    // Only port 0, meaning an anonymous port, is redirected; a port that is asked for explicitly
    // is passed on as given.
    return delegate.createServerSocket(port == 0 ? fixedPort : port);
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return delegate.createSocket(host, port);
  }
}
