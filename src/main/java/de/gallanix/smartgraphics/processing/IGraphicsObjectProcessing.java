/*
 * Contract for a processing that builds one grouped menu entry for a document container, the
 * chosen objects and a position.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import net.gallanix.commons.swing.action.GroupedMenuItem;

public interface IGraphicsObjectProcessing {

  /**
   * Several implementations read graphicsObjects[0], so callers must pass objects that match what
   * the processing accepts.
   */
  public GroupedMenuItem createMenuItem(
      IDocumentContainer documentContainer,
      IGraphicsObject[] graphicsObjects,
      PhysicalPosition graphicsObjectPosition);
}
