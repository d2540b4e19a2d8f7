/*
 * Node generator for repository items of type "Image"; it wires a handler with the tree, URL
 * creator and registry taken from the generator context.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.cadenza.core.navigator.AbstractTypeNodeGenerator;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorContext;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

public class RawImageNodeGenerator extends AbstractTypeNodeGenerator {

  public RawImageNodeGenerator() {
    super("Image");
  }

  @Override
  protected IRepositoryNodeHandler createNodeHandler(IRawNodeGeneratorContext context) {
    return new ImageRepositoryNodeHandler(
        context.getRawNavigatorTree(),
        context.getUrlCreator(),
        context.getObjectTypeRegistry());
  }
}
