/*
 * Builds navigator nodes for a given object type, handing out a node handler that layers a user
 * manager handler over a repository file handler, both taken from the generator context.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.RepositoryFileNodeHandler;
import de.gallanix.cadenza.core.repository.UserManagerNodeHandler;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

public class RepositoryFileUserManagerNodeGenerator extends AbstractTypeNodeGenerator {

  public RepositoryFileUserManagerNodeGenerator (final String objectType) {
    super (objectType);
  }

  @Override
  protected IRepositoryNodeHandler createNodeHandler (IRawNodeGeneratorContext context) {
    // Each call creates a new pair of handlers, so no handler state carries over between calls.
    return new UserManagerNodeHandler (context.getCadenzaModel(), new RepositoryFileNodeHandler (context));
  }
}
