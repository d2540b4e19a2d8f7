// Starts the data server of de.gallanix.lib.server through its RemoteServiceLauncher:
// registry on port 1098 of this machine, service "example", database as in server.properties.
import de.gallanix.lib.server.application.*;
RemoteServiceLauncher.install(new RemoteApplicationServerImpl(new ApplicationServerImpl("examples/dataserver/server.properties")), 1098, "example");
System.out.println("Datenserver bereit: rmi://127.0.0.1:1098/example");
Thread.currentThread().join();
