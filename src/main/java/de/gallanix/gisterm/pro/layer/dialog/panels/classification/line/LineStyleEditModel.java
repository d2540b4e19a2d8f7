/*
 * Edit model for a line's graphic properties, built on the imaged-style base class. Getters read
 * from the base class's current properties. Setters write into them and fire a change event only
 * when the new value differs. applyChanges copies the current properties onto the original ones
 * through adopt.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.line;

import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.AbstractImagedStyleEditModel;

import java.awt.Color;

public class LineStyleEditModel extends AbstractImagedStyleEditModel {

	public LineStyleEditModel(LineSketchGraphicsProperties lineGraphicsProperties) {
		super(lineGraphicsProperties);
	}

	public LineDecoration getEndLineDecoration() {
		return getLineProperties().getLineEndDecoration();
	}

	public Color getLineColor() {
		return getLineProperties().getForegroundColor();
	}

	/**
	 * The cast relies on the base holding the LineSketchGraphicsProperties passed to the
	 * constructor.
	 */
	private LineSketchGraphicsProperties getLineProperties() {
		return (LineSketchGraphicsProperties)getCurrentProperties();
	}

	public LineStyle getLineStyle() {
		return getLineProperties().getLineStyle();
	}

	public LineSignatureType getLineSignatureType() {
		return getLineProperties().getLineSignatureType();
	}

	public int getLineWidth() {
		return getLineProperties().getLineWidth();
	}

	public LineDecoration getStartLineDecoration() {
		return getLineProperties().getLineStartDecoration();
	}

	public void setEndDecoration(LineDecoration endDecoration) {
		// An equal value returns early without an event. This is what ends the loops in which view
		// listeners write values that came from the model straight back into it.
		if (getEndLineDecoration().equals(endDecoration)) {
			return;
		}
		getLineProperties().setLineEndDecoration(endDecoration);
		fireChangeEvent();
	}

	public void setLineColor(Color color) {
		// equals is called on the stored colour, so the current properties must hold a non-null
		// foreground colour.
		if (getLineColor().equals(color)) {
			return;
		}
		getLineProperties().setForegroundColor(color);
		fireChangeEvent();
	}
	
	public void setLineStyle(LineStyle lineStyle) {
		if (getLineStyle().equals(lineStyle)) {
			return;
		}
		getLineProperties().setLineStyle(lineStyle);
		fireChangeEvent();
	}

	public void setLineSignatureType(LineSignatureType lineSignatureType) {
		if (getLineSignatureType().equals(lineSignatureType)) {
			return;
		}
		getLineProperties().setLineSignatureType(lineSignatureType);
		fireChangeEvent();
	}
	
	public void setLineWidth(int borderWidth) {
		// Primitive comparison; for example, setLineWidth(3) while the width is already 3 fires
		// nothing.
		if (getLineWidth() == borderWidth) {
			return;
		}
		getLineProperties().setLineWidth(borderWidth);
		fireChangeEvent();
	}
	
	public void setStartDecoration(LineDecoration startDecoration) {
		// The same early return as the other setters; an event only follows a real change of the
		// start decoration.
		if (getStartLineDecoration().equals(startDecoration)) {
			return;
		}
		getLineProperties().setLineStartDecoration(startDecoration);
		fireChangeEvent();
	}

	public void applyChanges() {
		// Both casts assume the base holds line properties for the original and the current state
		// alike.
		LineSketchGraphicsProperties originalProperties = (LineSketchGraphicsProperties)getOriginalProperties();
		// The direction matters: the original properties take over the values of the current ones,
		// not the other way round.
		originalProperties.adopt((LineSketchGraphicsProperties)getCurrentProperties());
	}
}
