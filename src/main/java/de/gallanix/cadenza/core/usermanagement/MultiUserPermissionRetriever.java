/*
 * Fetches object permissions for the model's current user from the repository management, one
 * request per authorization type, and caches each result in a map so later calls for that type
 * return the same object. A RemoteException is logged and answered with a permission object that
 * denies every name. That fallback is not cached, so the next call for the type tries the remote
 * request again.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class MultiUserPermissionRetriever implements IObjectPermissionRetriever {

	private static final Logger logger = Logging.getLogger(MultiUserPermissionRetriever.class);

	private final ICadenzaModel cadenzaModel;

	private final Map<String, IObjectPermissions> typePerms;

	public MultiUserPermissionRetriever(final ICadenzaModel cadenzaModel) {
		this.cadenzaModel = cadenzaModel;
		typePerms = new HashMap<String, IObjectPermissions>();
	}

	@Override
	public synchronized IObjectPermissions getPermissions(final String authorizationType) {
		IObjectPermissions permissions = typePerms.get(authorizationType);
		if (permissions == null) {
			try {
				logger.debug("getting permissions");
				final int userId = cadenzaModel.getUserData().getUserId();
				permissions = cadenzaModel.getRepositoryModel().getRepositoryManagement()
						.getObjectPermissions(userId, authorizationType);
				logger.debug("getting permissions done");
				typePerms.put(authorizationType, permissions);
			}
			catch (final RemoteException e) {
				logger.error("Unable to get permissions", e);
				return new AbstractObjectPermissions() {

					@Override
					public boolean hasPermission(
							final String name,
							final UserManagementPermission permission) {
						return false;
					}

				};
			}
		}
		return permissions;
	}

	@Override
	public boolean isUserManagementActive() {
		return true;
	}

}
