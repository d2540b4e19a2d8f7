/*
 * Describes a repository by name and two URL strings, one for server mode and one for clients, and
 * turns the one that fits the running mode into a URL for a central repository location.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.lib.io.FileUtilities;

import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryListItem implements IRepositoryDescriptor {
	private final String name;
	private final String serverUrl;
	private String clientUrl;

	public RepositoryListItem(String name, String serverUrl, String clientUrl) {
		Ensure.ensureArgumentNotNull(serverUrl);
		this.name = name;
		this.serverUrl = serverUrl;
		// A null client URL falls back to the server URL, which was checked non-null above, so
		// getClientUrl never returns null.
		if (clientUrl == null) {
			this.clientUrl = serverUrl;
		}
		else {
			this.clientUrl = clientUrl;
		}
	}

	@Override
	public String getName() {
		return name;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public String getClientUrl() {
		return clientUrl;
	}

	@Override
	public URL getRepositoryUrl(IEnvironment environment, RepositoryLocation location) {
		// Local locations are rejected before any lookup; the environment's application mode then
		// picks the server or client string, which is combined with the environment's code base.
		Ensure.ensureArgumentFalse("Only RepositoryLocation.CENTRAL allowed", location.isLocal()); //$NON-NLS-1$
		final String repositoryUrl;
		if (environment.getApplicationMode().isServer()) {
			repositoryUrl = getServerUrl();
		}
		else {
			repositoryUrl = getClientUrl();
		}
		return FileUtilities.createUrl(environment.getCodeBase(), repositoryUrl);
	}
}
