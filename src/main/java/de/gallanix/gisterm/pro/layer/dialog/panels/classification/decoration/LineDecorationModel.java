/*
 * Holds one line decoration and notifies change listeners only when a different, non-null value is
 * set.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.decoration;

import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class LineDecorationModel extends AbstractChangeableModel {

	private LineDecoration lineDecoration;
	
	public LineDecorationModel(LineDecoration lineDecoration) {
		this.lineDecoration = lineDecoration;
	}

	public LineDecoration getLineDecoration() {
		return this.lineDecoration;
	}
	
	public void setLineDecoration(LineDecoration lineDecoration) {
		Ensure.ensureArgumentNotNull(lineDecoration);
		// equals is called on the held value, so the constructor must receive a non-null
		// decoration or the first set throws NullPointerException.
		if (this.lineDecoration.equals(lineDecoration)) {
			return;
		}
		this.lineDecoration = lineDecoration;
		// The event fires after the assignment, so listeners read the new value.
		fireChangeEvent();
	}
}
