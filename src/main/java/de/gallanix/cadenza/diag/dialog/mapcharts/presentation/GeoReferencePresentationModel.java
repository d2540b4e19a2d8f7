/*
 * Holds copies of the line and point style properties plus the two visibility flags for coordinate
 * lines and points. Style dialogs edit the copies in place, and applyChanges hands them back to an
 * IGeoReferenceProperties together with the flags.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import de.gallanix.cadenza.diag.IGeoReferenceProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;

public class GeoReferencePresentationModel {

	private final LineSketchGraphicsProperties lineStyleProperties;
	private final PointSketchGraphicsProperties pointStyleProperties;

	private boolean lineVisible;
	private boolean pointVisible;

	public GeoReferencePresentationModel(
			final IGeoReferenceProperties geoReferenceProperties) {
		// Clones, so edits from the style dialogs do not reach geoReferenceProperties before
		// applyChanges; the cast expects getClone to return the same property type.
		lineStyleProperties = (LineSketchGraphicsProperties) geoReferenceProperties
				.getLineStyleProperties().getClone();
		pointStyleProperties = (PointSketchGraphicsProperties) geoReferenceProperties
				.getPointStyleProperties().getClone();
		lineVisible = geoReferenceProperties.showsCoordinateLine();
		pointVisible = geoReferenceProperties.showsCoordinatePoint();
	}

	/**
	 * Returns the copy itself, so edits made by callers land here.
	 */
	public LineSketchGraphicsProperties getLineStyleProperties() {
		return lineStyleProperties;
	}

	public PointSketchGraphicsProperties getPointStyleProperties() {
		return pointStyleProperties;
	}

	public void setLineVisible(final boolean lineVisible) {
		this.lineVisible = lineVisible;
	}

	public void setPointVisible(final boolean pointVisible) {
		this.pointVisible = pointVisible;
	}

	public boolean isLineVisible() {
		return lineVisible;
	}

	public boolean isPointVisible() {
		return pointVisible;
	}

	/**
	 * The target's own style objects receive the copies through adopt, and the visibility flags
	 * are set after them.
	 */
	public void applyChanges(final IGeoReferenceProperties geoReferenceProperties) {
		geoReferenceProperties.getLineStyleProperties().adopt(
				getLineStyleProperties());
		geoReferenceProperties.getPointStyleProperties().adopt(
				getPointStyleProperties());
		geoReferenceProperties.showCoordinateLine(isLineVisible());
		geoReferenceProperties.showCoordinatePoint(isPointVisible());
	}

}
