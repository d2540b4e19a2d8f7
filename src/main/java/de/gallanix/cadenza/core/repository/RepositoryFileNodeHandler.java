/*
 * Turns repository items met during a repository walk into navigator file nodes, using the URL
 * creator and Cadenza model from the raw node generator context. The superclass receives the
 * context's raw navigator tree. Here only the node built for each item is decided.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorContext;
import de.gallanix.cadenza.core.navigator.RepositoryFileNodeData;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.walk.AbstractRepositoryNodeHandler;

public class RepositoryFileNodeHandler extends AbstractRepositoryNodeHandler<RuntimeException> {

  private final IRawNodeGeneratorContext context;

  public RepositoryFileNodeHandler(IRawNodeGeneratorContext context) {
    super(context.getRawNavigatorTree());
    this.context = context;
  }

  @Override
  protected IItemNodeData createNode(
      IRepositoryItemDescription itemDesc,
      RepositoryReference repositoryReference,
      DataSourceCategory dataSourceCategory,
      String[] fullPath) {
    // Only the repository name is taken from the reference; fullPath is not used.
    return new RepositoryFileNodeData(
        context.getUrlCreator(),
        context.getCadenzaModel(),
        itemDesc,
        repositoryReference.getRepositoryName(),
        dataSourceCategory);
  }
}
