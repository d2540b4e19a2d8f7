/*
 * Base for node generators that handle a single object type: addRawNodes asks the subclass for a
 * repository node handler and passes it to the context, which walks the repository with it.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

public abstract class AbstractTypeNodeGenerator implements IRawNodeGenerator {

  private final String objectType;

  protected AbstractTypeNodeGenerator(final String objectType) {
    this.objectType = objectType;
  }

  protected final String getObjectType() {
    return objectType;
  }

  @Override
  public String[] getObjectTypes() {
    return new String[] { objectType };
  }

  @Override
  public final void addRawNodes(final IRawNodeGeneratorContext context) {
    context.walkRepository(createNodeHandler(context));
  }

  protected abstract IRepositoryNodeHandler createNodeHandler(IRawNodeGeneratorContext context);
}
