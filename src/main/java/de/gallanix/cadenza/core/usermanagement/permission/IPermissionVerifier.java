/*
 * Declares one check: whether an item in a given repository may be executed, answered as a
 * boolean.
 */
package de.gallanix.cadenza.core.usermanagement.permission;

import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;

public interface IPermissionVerifier {
  public boolean hasExecutePermission(ICadenzaRepository repository, IRepositoryItemDescription itemDesc);
}
