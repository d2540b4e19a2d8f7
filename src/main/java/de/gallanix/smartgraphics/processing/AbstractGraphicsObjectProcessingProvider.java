/*
 * Answers which processings apply to a set of object types by delegating to a registry. The
 * registry is either passed in or, with the no-argument constructor, a newly created default
 * registry.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.view.contextmenu.GraphicsObjectProcessingRegistry;

public abstract class AbstractGraphicsObjectProcessingProvider
    implements IGraphicsObjectProcessingProvider {

  protected final IGraphicsObjectProcessingRegistry registry;

  public AbstractGraphicsObjectProcessingProvider(
      final IGraphicsObjectProcessingRegistry registry) {
    this.registry = registry;
  }

  public AbstractGraphicsObjectProcessingProvider() {
    registry = GraphicsObjectProcessingRegistry.createDefaultRegistry();
  }

  @Override
  public IGraphicsObjectProcessing[] getProcessings(
      final IGraphicsObjectType[] objectTypes) {
    // No filtering happens here; the result is exactly what the registry returns.
    return registry.getProcessings(objectTypes);
  }
}
