/*
 * Draws the eight square handle markers around a rectangle in XOR mode, so painting the same
 * markers a second time restores the pixels underneath. Markers sit just outside the rectangle at
 * the corners and edge midpoints. A supported handle is filled when resizing is allowed; a
 * transparent handle, or a supported one when resizing is not allowed, is drawn as an outline, and
 * any other handle is not drawn. The rectangle is cloned on construction.
 */
package de.gallanix.smartgraphics.handle.xor;

import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.util.xor.IXorGraphicsObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;

public class EditingHandleXorGraphicsObject implements IXorGraphicsObject {

	/**
	 * Blue with an alpha of 200.
	 */
	private static final Color DEFAULT_XOR_COLOR = new Color(0, 0, 255,200);

	private final Rectangle bounds;
	private final Color xOrColor;
	private final List<EditHandleType> supportedHandles;
	private final List<EditHandleType> transparentHandles;
	private final boolean resizeSupported;

	public EditingHandleXorGraphicsObject(Rectangle rectangle) {
		// With no handle lists given, every handle type is supported, none is transparent, and
		// resizing is allowed.
		this(rectangle, DEFAULT_XOR_COLOR, EditHandleType.getAll(), new EditHandleType[0], true);
	}

	public EditingHandleXorGraphicsObject(Rectangle bounds, EditHandleType[] supportedHandles, EditHandleType[] transparentHandles, boolean resizeSupported) {
		this(bounds, DEFAULT_XOR_COLOR, supportedHandles, transparentHandles, resizeSupported);
	}

	public EditingHandleXorGraphicsObject(Rectangle rectangle, Color xOrColor, EditHandleType[] supportedHandles, EditHandleType[] transparentHandles, boolean resizeSupported) {
		this.resizeSupported = resizeSupported;
		this.transparentHandles = Arrays.asList(transparentHandles);
		this.supportedHandles = Arrays.asList(supportedHandles);
		this.bounds = (Rectangle) rectangle.clone();
		this.xOrColor = xOrColor;
	}

	@Override
	public void paintXor(Graphics g) {
		g.setXORMode(xOrColor);
		drawEditMarker(g, 6);
	}

	private void drawEditMarker(Graphics g, int markerWidth) {
		// Corner coordinates leave a one-pixel gap outside the rectangle: for x 10, width 20 and
		// marker 6, the right markers start at 31 and the left ones at 3, ending at 9.
		int lrx = bounds.x + bounds.width + 1;
		int lry = bounds.y + bounds.height + 1;

		int ulx = bounds.x - markerWidth - 1;
		int uly = bounds.y - markerWidth - 1;

		// Centres the edge markers: with x 10, width 20 and marker 6, midx is 17, so the marker
		// spans 17 to 23 around the midpoint 20.
		int midx = bounds.x + bounds.width / 2 - markerWidth / 2;
		int midy = bounds.y + bounds.height / 2 - markerWidth / 2;

		drawHandle(g,EditHandleType.NORTH_WEST, ulx,uly, markerWidth); //nw
		drawHandle(g,EditHandleType.SOUTH_WEST, ulx,lry, markerWidth); //sw
		drawHandle(g,EditHandleType.SOUTH_EAST, lrx,lry, markerWidth); //se
		drawHandle(g,EditHandleType.NORTH_EAST, lrx,uly, markerWidth); //ne
		drawHandle(g,EditHandleType.WEST, ulx,midy, markerWidth); //w
		drawHandle(g,EditHandleType.SOUTH, midx,lry, markerWidth); //s
		drawHandle(g,EditHandleType.EAST, lrx,midy, markerWidth); //e
		drawHandle(g,EditHandleType.NORTH, midx,uly, markerWidth); //n
	}

	private void drawHandle(Graphics g, EditHandleType editHandleType, int x, int y, int markerWidth) {
		// The supported test comes first, so a handle listed both as supported and as transparent
		// is filled while resizing is allowed.
		if (isSupported(editHandleType)) {
			g.fillRect(x, y, markerWidth, markerWidth);
		} else if (isTransparent(editHandleType)) {
			g.drawRect(x, y, markerWidth, markerWidth);
		}
	}

	private boolean isTransparent(EditHandleType handleType) {
		// When resizing is not allowed, supported handles fall back to outlines here because
		// isSupported then returns false.
		return transparentHandles.contains(handleType) || (!resizeSupported && supportedHandles.contains(handleType));
	}

	private boolean isSupported(EditHandleType handleType) {
		return resizeSupported && supportedHandles.contains(handleType);
	}

	/**
	 * Returns the rectangle copied in the constructor itself, not a new copy on each call.
	 */
	public Rectangle getBounds() {
		return bounds;
	}
}
