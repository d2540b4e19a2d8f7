/*
 * Receives one call for each object added to, moved within or removed from a graphics document.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.smartgraphics.model.objects.IGraphicsObject;

public interface IDocumentContentListener {
  public void objectRemoved(IGraphicsObject object);

  public void objectAdded(IGraphicsObject object);

  public void objectMoved(IGraphicsObject object);
}
