/*
 * Base for graphics object processings that act without any objects. It supports only an empty
 * type list, and it builds its Swing action from the document container and position alone,
 * ignoring the object array.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import javax.swing.Action;

public abstract class AbstractRegisteredActionGraphicsObjectProcessing extends AbstractActionGraphicsObjectProcessing
    implements
      IRegisteredGraphicsObjectProcessing {

  @Override
  public final boolean supports(final IGraphicsObjectType... graphicsObjectTypes) {
    // Any non-empty type list returns false, even when the types would match; only a call with no
    // types returns true.
    if (graphicsObjectTypes.length == 0) {
      return true;
    }
    return false;
  }

  @Override
  protected final Action createAction(final IDocumentContainer documentContainer,
                                      final IGraphicsObject[] graphicsObjects,
                                      final PhysicalPosition position) {
    return createAction(documentContainer, position);
  }

  /** Not <code>null</code> */
  protected abstract Action createAction(final IDocumentContainer context,
                                         final PhysicalPosition position);
}
