/*
 * Base for menu actions that need no object. supports accepts only an empty type array, and
 * createAction passes just the container and position to the subclass hook.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import javax.swing.Action;

public abstract class AbstractVoidRegisteredActionGraphicsObjectProcessing
    extends AbstractActionGraphicsObjectProcessing
    implements IRegisteredGraphicsObjectProcessing {

  @Override
  public final boolean supports(
      final IGraphicsObjectType... objectTypes) {
    return objectTypes.length == 0;
  }

  @Override
  protected final Action createAction(
      final IDocumentContainer documentContainer,
      final IGraphicsObject[] graphicsObjects,
      final PhysicalPosition graphicsObjectPosition) {
    // The object array is never read here, so an empty one is fine.
    return createAction(documentContainer, graphicsObjectPosition);
  }

  protected abstract Action createAction(
      IDocumentContainer documentContainer,
      PhysicalPosition graphicsObjectPosition);
}
