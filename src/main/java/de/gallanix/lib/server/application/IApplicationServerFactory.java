package de.gallanix.lib.server.application;

/**
 * An instance of this factory is responsible for creating ApplicationServer.
 * 
 */
public interface IApplicationServerFactory {
	/**
	 * Creates and returns an instance of ApplicationServer.
	 * The properties for the ApplicationServer are to be
	 * searched in prm-file with server id.
	 * @param serverID the id by which the ApplicationServer registers
	 * in the ServerBroker.
	 */
	ApplicationServer createApplicationServer(String serverID);
}
