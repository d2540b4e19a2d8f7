/*
 * Sets up RMI hosting for a server through static helpers: optionally install an RMI security
 * manager, optionally fix the port that exported objects listen on, then create or reuse a
 * registry and bind the service under a name. install only logs the registry port and delegates to
 * bindService with an empty hostname.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.rmi.RMIFixedPortServerSocketFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.ExportException;
import java.rmi.server.RMISocketFactory;

/**
 * This class is responsible for launching a service.
 * 
 */
public class RemoteServiceLauncher {
    private final static Logger logger = Logging
        .getLogger(RemoteServiceLauncher.class);

    public static void bindService(Remote service, String hostname,
        int rmiPortNumber, String serviceName) throws RemoteException,
        MalformedURLException {
        // create the RMI registry

        try {
            logger.debug("Checking for RMIRegistry ...");

            // If the port is already taken, for example by a registry created earlier, this throws
            // ExportException and the code carries on, assuming a registry is already listening
            // there.
            LocateRegistry.createRegistry(rmiPortNumber);

            logger.debug("RMIRegistry newly created.");
        } catch (ExportException e) {
            logger.warn("Reusing RMIRegistry");
        }

        logger.info("RMIServer: binding " + serviceName + " ...");
        Naming.rebind("rmi://" + hostname + ":" + rmiPortNumber + "/"
            + serviceName, service);
        logger.info("O.K.: " + serviceName + " bound.");
    }

    /**
     * Install a RMISecurityManager.
     * 
     * @throws SecurityException
     */
    public static void setSecurityManager() throws SecurityException {
        // Only installs when none is present, so an existing manager is kept and repeated calls
        // change nothing.
        if (System.getSecurityManager() == null) {
            // create a security manager
            System.setSecurityManager(new RMISecurityManager());

            String message = "RMISecurityManager installed successfully.";

            logger.debug(message);
        }
    }

    /**
     * Install RMIFixedPortServerSocketFactory.
     * 
     * @param rmiServicePortNumber
     */
    public static void configureRMISocketFactory(int rmiServicePortNumber) {
        //
        // Install RMIFixedPortRMISocketFactory
        //
        try {
            // A value of 0 leaves the default factory in place, so RMI picks ports freely.
            if (rmiServicePortNumber != 0) {
                RMISocketFactory
                    .setSocketFactory(new RMIFixedPortServerSocketFactory(
                        RMISocketFactory.getDefaultSocketFactory(),
                        rmiServicePortNumber));
                logger.info("using service port " + rmiServicePortNumber);
            } else {
                logger.warn("using any service port");
            }
        } catch (IOException ioex) {
            // setSocketFactory throws a SocketException, which is an IOException, when a factory
            // was already set; that case also lands here and the earlier factory stays.
            logger.warn("using any service port because of an Error", ioex);
        }

    }

    /**
     * Install the AppServer with the given ServiceID.
     * 
     * @param appServer
     * @param rmiRegistryPortNumber
     * @param serviceName
     * @throws RemoteException
     * @throws MalformedURLException
     */
    public static void install(RemoteApplicationServerImpl appServer,
        int rmiRegistryPortNumber, String serviceName) throws RemoteException,
        MalformedURLException {
        logger.info("using registry port " + rmiRegistryPortNumber);

        //
        // create the RMI registry
        //
        bindService(
            appServer, 
            "",
            rmiRegistryPortNumber, 
            serviceName
        );
    }
}
