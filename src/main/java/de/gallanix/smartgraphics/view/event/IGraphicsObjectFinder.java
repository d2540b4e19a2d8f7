/*
 * Resolves screen points to graphics objects or physical document positions, and physical areas
 * back to screen rectangles; MIN_SELECTION_SIZE is a shared size constant.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;

import java.awt.Point;

import net.gallanix.commons.swing.geometry.SmartRectangle;

public interface IGraphicsObjectFinder {

  public static final int MIN_SELECTION_SIZE = 5;

  public IGraphicsObject getObjectAt(Point point);

  public PhysicalPosition physicalPosition(Point point);

  public SmartRectangle getScreenRectangle(PhysicalArea physicalArea);
}
