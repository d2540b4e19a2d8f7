/*
 * Type node generator for a given object type that handles repository files by giving each context
 * a new RepositoryFileNodeHandler.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.RepositoryFileNodeHandler;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

public class RepositoryFileNodeGenerator extends AbstractTypeNodeGenerator {

  public RepositoryFileNodeGenerator(String objectType) {
    super(objectType);
  }

  /**
   * Each call builds a fresh handler, so no handler state is shared across contexts.
   */
  @Override
  protected IRepositoryNodeHandler createNodeHandler(IRawNodeGeneratorContext context) {
    return new RepositoryFileNodeHandler(context);
  }
}
