/*
 * Resolves repository names to base URLs from the repository descriptors given at construction,
 * indexed by descriptor name. Each lookup asks the matching descriptor for its URL in the held
 * environment.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;

import java.net.URL;
import java.util.Map;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IKeyProvider;

public class RepositoryDescriptorRepositoryUrlProvider implements IRepositoryUrlProvider {

  private final IEnvironment environment;
  private final Map<String, IRepositoryDescriptor> descriptorsByRepositoryName;

  public RepositoryDescriptorRepositoryUrlProvider(IEnvironment environment,
      IRepositoryDescriptor[] repositoryDescriptors) {
    this.environment = environment;
    this.descriptorsByRepositoryName = ArrayUtilities.createMap(repositoryDescriptors,
        new IKeyProvider<String, IRepositoryDescriptor>() {
          @Override
          public String getKey(IRepositoryDescriptor object) {
            IRepositoryDescriptor descriptor = object;
            return descriptor.getName();
          }
        });
  }

  @Override
  public URL getRepositoryUrl(String repositoryName) {
    // Unknown names are rejected here with an argument error that names the repository, instead of
    // failing later on a null descriptor.
    Ensure.ensureArgumentTrue("unbekanntes Repository: " + repositoryName,
        descriptorsByRepositoryName.containsKey(repositoryName));
    IRepositoryDescriptor descriptor = descriptorsByRepositoryName.get(repositoryName);
    // Only RepositoryLocation.CENTRAL is requested, so the stream providers built on this provider
    // resolve files in the central location.
    return descriptor.getRepositoryUrl(environment, RepositoryLocation.CENTRAL);
  }
}
