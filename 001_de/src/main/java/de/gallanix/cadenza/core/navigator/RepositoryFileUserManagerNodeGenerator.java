package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryFileNodeHandler;
import de.gallanix.cadenza.core.repository.UserManagerNodeHandler;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

/**
 * Wraps the file node handler in a user manager handler, which receives the model and the inner
 * handler.
 */
public class RepositoryFileUserManagerNodeGenerator extends AbstractTypeNodeGenerator {

  public RepositoryFileUserManagerNodeGenerator (final String objectType) {
    super (objectType);
  }

  @Override
  protected IRepositoryNodeHandler createNodeHandler (IRawNavigatorTree tree, final ICadenzaModel cadenzaModel) {
    return new UserManagerNodeHandler (cadenzaModel, new RepositoryFileNodeHandler (tree, cadenzaModel));
  }
}
