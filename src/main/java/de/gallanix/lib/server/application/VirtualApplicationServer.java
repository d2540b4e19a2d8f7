package de.gallanix.lib.server.application;

/**
 * Extended ApplicationServer.
 * Can access a number of other ApplicationServers.
 * 
 */
public interface VirtualApplicationServer extends ApplicationServer {

	/**
	 * Returns a value representative for all ApplicationServer which are
	 * registered. A unique name is used to identify each ApplicationServer.
	 * 
	 * @return A String array with unique server ids.
	 */
	String[] getBrokeredServerIds();

	/**
	 * Returns the url which is currently configured for this ApplicationServerId.
	 * The url description format depends on the registry in usage.
	 * 
	 * @param serverID A valid ApplicationServer id.
	 * @return A valid url description, but it may be invalid (server not reachable).
	 */
    String getServerLookupURL(String serverID);

    /**
	 * Return the ApplicationServer instance specified by Server ID.
	 * 
	 * @param serverID ServerID of the requested ApplicationServer.
	 * @return ApplicationServer instance. For a <b>non</b>virtual server, its identity with the ApplicationServer's ServerID and the parameter serverID is true.
	 */
	ApplicationServer getServer(String serverID);

	/**
	 * Returns the configured maxTimeout.
	 */
	long getTimeout();

}
