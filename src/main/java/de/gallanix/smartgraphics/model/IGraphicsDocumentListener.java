/*
 * Notified when a graphics document's extent changes.
 */
package de.gallanix.smartgraphics.model;

public interface IGraphicsDocumentListener {
  public void documentExtentChanged();
}
