/*
 * Builds proxies for remote application servers. The returned proxy overrides initRef() to resolve
 * the server through an RMI lookup of the given URL, so no remote contact happens until the first
 * call needs the reference.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.rmi.RemoteLookup;

import java.rmi.Remote;
import java.rmi.RemoteException;

public class ApplicationServerFactory implements IApplicationServerFactory {

  private static final Logger logger = Logging.getLogger(ApplicationServerFactory.class);

  public ApplicationServerFactory() {
    super();
  }

  @Override
  public ApplicationServer createApplicationServer(String urlString) {
    return lookupRemoteServer(urlString);
  }

  private ApplicationServer lookupRemoteServer(final String lookupURL) {
    logger.info("Service-Lookup for: " + lookupURL);
    final RemoteLookup remoteLookup = new RemoteLookup(lookupURL);
    return new AbstractApplicationServerProxy() {
      @Override
      public ApplicationServer initRef() throws RemoteException {
        // Waits with a limit of 10000 for the lookup. A null result is turned into a
        // RemoteException, so callers see a connection failure instead of a null server.
        Remote remote = remoteLookup.getRemote(10000L);
        if (remote == null) {
          throw new RemoteException("Lookup timeout expired for URL: " + lookupURL);
        }
        return (ApplicationServer) remote;
      }

      @Override
      public String toString() {
        return "ApplicationServerProxy(" + remoteLookup + ')';
      }
    };
  }
}
