/*
 * Grants execute permission for every repository and item without consulting any permission data,
 * always returning true.
 */
package de.gallanix.cadenza.core.usermanagement.permission;

import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;

public class UnmanagedPermissionVerifier implements IPermissionVerifier {

	public boolean hasExecutePermission(ICadenzaRepository repository, IRepositoryItemDescription itemDesc) {
		return true;
	}
}
