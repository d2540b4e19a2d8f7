/*
 * Base for menu actions on exactly one object of a configured type. supports accepts only a single
 * matching type. The array-based createAction hands only the first object to the subclass hook and
 * drops the position.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import javax.swing.Action;

public abstract class AbstractSingleRegisteredActionGraphicsObjectProcessing
    extends AbstractActionGraphicsObjectProcessing
    implements IRegisteredGraphicsObjectProcessing {

  private final IGraphicsObjectType supportedType;

  public AbstractSingleRegisteredActionGraphicsObjectProcessing(
      final IGraphicsObjectType supportedType) {
    this.supportedType = supportedType;
  }

  @Override
  public final boolean supports(
      final IGraphicsObjectType... objectTypes) {
    // The length check runs first, so an empty array returns false before objectTypes[0] is read.
    // Two objects of the right type also give false.
    return objectTypes.length == 1 && objectTypes[0].equals(supportedType);
  }

  @Override
  protected final Action createAction(
      final IDocumentContainer documentContainer,
      final IGraphicsObject[] graphicsObjects,
      final PhysicalPosition graphicsObjectPosition) {
    // Needs at least one element, in line with what supports accepts.
    return createAction(documentContainer, graphicsObjects[0]);
  }

  protected abstract Action createAction(
      IDocumentContainer documentContainer,
      IGraphicsObject graphicsObject);
}
