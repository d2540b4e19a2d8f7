/*
 * Describes a named repository that can be serialized, whose URL is requested for a given
 * environment and repository location.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;

import java.io.Serializable;
import java.net.URL;

public interface IRepositoryDescriptor extends Serializable {

  public String getName();

  public URL getRepositoryUrl(IEnvironment environment, final RepositoryLocation location);
}
