/*
 * Gives a resource location a URL creator and property resolvers, both built from values fixed at
 * construction.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.environment.IPropertyResolver;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.persistence.AbstractRepositoryParser;

public class ResourceLocationContext implements IResourceLocationContext {

  private final IUrlCreator urlCreator;
  private final EnvironmentPropertyProvider propertiesProvider;

  public ResourceLocationContext(IUrlCreator urlCreator,
      EnvironmentPropertyProvider propertiesProvider) {
    this.urlCreator = urlCreator;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public IUrlCreator getUrlCreator() {
    return urlCreator;
  }

  /**
   * Creates a new resolver on each call. It uses the repository parser's system property resolver
   * factory with the environment property provider held here.
   */
  @Override
  public IPropertyResolver createPropertyResolver() {
    return AbstractRepositoryParser.createSystemPropertyResolver(propertiesProvider);
  }
}
