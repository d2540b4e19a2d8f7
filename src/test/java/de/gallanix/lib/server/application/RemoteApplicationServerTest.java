/*
 * Exports the example data server over RMI on a free loopback port, looks it up through the
 * factory's rmi URL, runs a query, and always unexports the object at the end.
 */
package de.gallanix.lib.server.application;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/** The example data server, bound through its launcher, answers a client's query on 127.0.0.1. */
public class RemoteApplicationServerTest {

  @Test
  public void clientQueriesTheDataServerThroughItsStub() throws Exception {
    int port;
    // Port 0 lets the system choose a free port; the socket is closed again so that the RMI
    // service can take that port.
    try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
      port = socket.getLocalPort();
    }
    RemoteApplicationServerImpl service = new RemoteApplicationServerImpl(
        new ApplicationServerImpl("examples/dataserver/server.properties"));
    // The launcher binds the service under the name "example" on this port, and the lookup URL
    // below must use the same port and name.
    RemoteServiceLauncher.install(service, port, "example");
    try {
      ApplicationServer server = new ApplicationServerFactory()
          .createApplicationServer("rmi://127.0.0.1:" + port + "/example");
      // Running the query through the stub shows that the remote call reached the server's
      // database.
      assertEquals("SA",
          server.executeQuery("SELECT USER FROM INFORMATION_SCHEMA.SYSTEM_USERS").getValueAt(0, 0));
    }
    finally {
      // With force set to true, the object is unexported even if calls are still pending, so it
      // does not stay exported after the test.
      UnicastRemoteObject.unexportObject(service, true);
    }
  }
}
