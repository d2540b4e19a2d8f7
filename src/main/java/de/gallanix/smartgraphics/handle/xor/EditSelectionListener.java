/*
 * Keeps the most recent selection and rebuilds the container's XOR overlay of edit handles
 * whenever the selection or an edit display area changes. For each selected object that has an
 * edit display area, that area is converted to dots at the container's current resolution and
 * wrapped in a handle graphic with the object's supported and transparent handles. All handle
 * graphics are combined into one composite and set on the container. Handles are drawn as
 * resizable only when exactly one object is selected.
 */
package de.gallanix.smartgraphics.handle.xor;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.model.ISelectionListener;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.util.xor.CompositeXorGraphicsObject;
import de.gallanix.smartgraphics.util.xor.IXorGraphicsObject;
import de.gallanix.smartgraphics.view.util.IXOrContainer;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class EditSelectionListener implements ISelectionListener {

	private final IXOrContainer container;
	/**
	 * Starts as an empty array, so a display-area change before any selection produces an empty
	 * composite.
	 */
	private IGraphicsObjectSelection[] currentSelection = new IGraphicsObjectSelection[0];

	public EditSelectionListener(IXOrContainer container) {
		this.container = container;
	}

	@Override
	public void selectionChanged(IGraphicsObjectSelection[] newSelection) {
		this.currentSelection = newSelection;
		editDisplayAreaChanged();
	}

	private IXorGraphicsObject[] getEditBoxXOrGraphics() {
		List<EditingHandleXorGraphicsObject> xorGraphics =
				new ArrayList<EditingHandleXorGraphicsObject>();

		for (int index = 0; index < currentSelection.length; index++) {
			IGraphicsObjectSelection selection = currentSelection[index];
			PhysicalArea editDisplayArea = selection.getEditDisplayArea();

			// Objects without an edit display area get no handles but still count toward the
			// selection size.
			if (editDisplayArea != null) {
				Rectangle bounds = editDisplayArea.getInDots(container.getResolutionModel().getValue());

				EditHandleType[] supportedHandles = selection.getResizeType().getSupportedHandles();
				EditHandleType[] transparentHandles = selection.getResizeType().getTransparentHandles();
				
				// The last argument is true only for a single selection, so with two or more
				// objects every handle is outlined instead of filled.
				xorGraphics.add(new EditingHandleXorGraphicsObject(bounds, supportedHandles, transparentHandles, currentSelection.length == 1));
			}
		}

		return xorGraphics.toArray(new IXorGraphicsObject[xorGraphics.size()]);
	}

	@Override
	public void editDisplayAreaChanged() {
		IXorGraphicsObject[] editBoxXOrGraphics = getEditBoxXOrGraphics();
		container.setXorGraphicsObject(new CompositeXorGraphicsObject(editBoxXOrGraphics));
	}

	@Override
	public void editDisplayAreaChanged(PhysicalArea oldArea,
			PhysicalArea newArea) {
		// The old and new areas are ignored; the whole overlay is rebuilt from the current
		// selection.
		editDisplayAreaChanged();
	}
}
