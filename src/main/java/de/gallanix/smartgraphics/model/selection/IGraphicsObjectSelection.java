/*
 * Describes one selected graphics object: its original document and display areas, its resize
 * type, and an edit display area that callers can set, read and reset.
 */
package de.gallanix.smartgraphics.model.selection;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;

public interface IGraphicsObjectSelection {

  PhysicalArea getOriginalDocumentArea();

  PhysicalArea getOriginalDisplayArea();

  ResizeType getResizeType();

  IGraphicsObject getGraphicsObject();

  void setEditDisplayArea(PhysicalArea newArea);

  PhysicalArea getEditDisplayArea();

  void resetEditDisplayArea();

}
