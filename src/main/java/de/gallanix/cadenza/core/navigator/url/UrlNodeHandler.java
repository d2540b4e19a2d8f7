/*
 * Repository-walk handler that turns each item description it receives into a UrlNodeData attached
 * to the given raw navigator tree through the superclass. The type argument declares
 * MalformedURLException as the checked exception createNode may throw, so a name that resolves to
 * an invalid URL propagates out of node creation instead of being swallowed here.
 */
package de.gallanix.cadenza.core.navigator.url;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.navigator.IBasicRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.walk.AbstractRepositoryNodeHandler;

import java.net.MalformedURLException;

public class UrlNodeHandler extends AbstractRepositoryNodeHandler<MalformedURLException> {

  /**
   * This one resolver is handed unchanged to every UrlNodeData this handler creates.
   */
  private final BeanEnvironmentPropertyResolver propertyResolver;

  public UrlNodeHandler(
      IBasicRawNavigatorTree rawNavigatorTree,
      BeanEnvironmentPropertyResolver propertyResolver) {

    super(rawNavigatorTree);
    this.propertyResolver = propertyResolver;

  }

  @Override
  protected IItemNodeData createNode(
      IRepositoryItemDescription itemDesc,
      RepositoryReference repositoryReference,
      DataSourceCategory dataSourceCategory,
      String[] fullPath) throws MalformedURLException{

    // Each call builds a new node, so the same description visited twice yields two distinct node
    // objects.
    return new UrlNodeData(repositoryReference, itemDesc, propertyResolver);
  }
}
