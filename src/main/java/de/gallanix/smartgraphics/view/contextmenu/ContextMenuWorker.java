/*
 * Builds and shows the context menu for a selection of graphics objects. showContextMenu maps each
 * object to its type and asks the provider for the processings that accept that set of types. It
 * then adds one menu item per processing to an ActionGroupMenuBuilder and shows the resulting
 * popup on the container's component. menuPosition is given in that component's pixel coordinates,
 * while objectPosition is the physical document position handed to each processing.
 */
package de.gallanix.smartgraphics.view.contextmenu;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.processing.IGraphicsObjectProcessing;
import de.gallanix.smartgraphics.processing.IGraphicsObjectProcessingProvider;
import de.gallanix.smartgraphics.view.event.IContextMenuWorker;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import java.awt.Point;

import javax.swing.JPopupMenu;

import net.gallanix.commons.swing.action.ActionGroupMenuBuilder;

import org.apache.commons.collections.Transformer;

public class ContextMenuWorker implements IContextMenuWorker {

  private final IGraphicsObjectProcessingProvider processingProvider;
  private final IDocumentContainer documentContainer;

  public ContextMenuWorker(
      IDocumentContainer documentContainer,
      IGraphicsObjectProcessingProvider provider) {
    this.documentContainer = documentContainer;
    this.processingProvider = provider;
  }

  @Override
  public void showContextMenu(
      IGraphicsObject[] objects,
      Point menuPosition,
      final PhysicalPosition objectPosition) {
    // Produces one type per object in the same order as the objects, so repeated types stay in the
    // array.
    IGraphicsObjectType[] types = ArrayUtilities.transform(
        objects,
        IGraphicsObjectType.class,
        new Transformer() {
          @Override
          public Object transform(Object input) {
            IGraphicsObject graphicsObject = (IGraphicsObject) input;
            return graphicsObject.getType();
          }
        });
    IGraphicsObjectProcessing[] processings = processingProvider.getProcessings(types);
    // When no processing matches, no popup is shown at all, not even an empty one.
    if (processings.length == 0) {
      // Kein entsprechendes Processing
      return;
    }
    ActionGroupMenuBuilder builder = new ActionGroupMenuBuilder();
    for (int i = 0; i < processings.length; i++) {
      // Adds items in the order the provider returns the processings.
      builder.add(processings[i].createMenuItem(documentContainer, objects, objectPosition));
    }
    JPopupMenu contextMenu = builder.createPopupMenu();

    contextMenu.show(documentContainer.getContainerComponent(), menuPosition.x, menuPosition.y);
  }

}
