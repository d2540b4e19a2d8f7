/*
 * Base for menu actions on a selection of several objects that all share one configured type.
 * supports decides whether the action applies. The position-taking createAction drops the position
 * and passes every object to the subclass hook.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import javax.swing.Action;

import org.apache.commons.collections.Predicate;

public abstract class AbstractMultiRegisteredActionGraphicsObjectProcessing
    extends AbstractActionGraphicsObjectProcessing
    implements IRegisteredGraphicsObjectProcessing {

  private final IGraphicsObjectType supportedType;

  public AbstractMultiRegisteredActionGraphicsObjectProcessing(
      final IGraphicsObjectType supportedType) {
    this.supportedType = supportedType;
  }

  protected abstract Action createAction(
      IDocumentContainer documentContainer,
      IGraphicsObject[] graphicsObjects);

  @Override
  protected final Action createAction(
      final IDocumentContainer documentContainer,
      final IGraphicsObject[] graphicsObjects,
      final PhysicalPosition graphicsObjectPosition) {
    return createAction(documentContainer, graphicsObjects);
  }

  @Override
  public final boolean supports(
      final IGraphicsObjectType... objectTypes) {
    // Requires at least two types, none of which differs from supportedType. With configured type
    // A, {A, A} gives true. {A} gives false because its length is 1. {A, B} gives false because
    // exists finds B unequal to A. An empty array also gives false.
    return objectTypes.length > 1 && !ArrayUtilities.exists(objectTypes, new Predicate() {
      @Override
      public boolean evaluate(
          final Object element) {
        return !((IGraphicsObjectType) element).equals(supportedType);
      }
    });
  }
}
