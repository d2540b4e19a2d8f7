/*
 * Callback for boundary changes, which carry the old and new area, and for content changes.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.lib.basics.measure.PhysicalArea;

public interface IGraphicsObjectListener {
  public void boundariesChanged(PhysicalArea oldArea, PhysicalArea newArea);
  public void contentChanged();
}
