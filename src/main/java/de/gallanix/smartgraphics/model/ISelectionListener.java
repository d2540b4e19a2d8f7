/*
 * Callbacks fired when the graphics object selection or the edit display area changes, the latter
 * optionally with its old and new areas.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;

public interface ISelectionListener {

	void selectionChanged(IGraphicsObjectSelection[] newSelection);

	void editDisplayAreaChanged();

	void editDisplayAreaChanged(PhysicalArea oldArea, PhysicalArea newArea);

}
