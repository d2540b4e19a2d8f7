/*
 * Declares a callback that shows a context menu for a group of graphics objects.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;

import java.awt.Point;

public interface IContextMenuWorker {
	/**
	 * Receives the objects as an array, plus the location as both an AWT screen point and a
	 * document position.
	 */
	void showContextMenu(IGraphicsObject[] graphicsObjects, Point screenPoint, PhysicalPosition documentPositionPixels);
}
