/*
 * Platform extension point through which client models obtain the repository of selector
 * descriptions.
 */
package de.gallanix.lfu.sds.client.model.repository;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.lfu.sds.framework.repository.Repository;

/** Gives the repository of selector descriptions. */
public interface ISelectorRepositoryExtension extends IPlatformExtension {

  public Repository getSelectorRepository();
}
