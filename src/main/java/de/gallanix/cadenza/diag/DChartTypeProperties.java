/*
 * Holds an outline color for chart-type property objects and answers the stacking,
 * outline-visibility and zero-baseline questions with fixed defaults that subclasses can override.
 * Changes are announced as property change events, and equality and hashing combine the two flags
 * with the color.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.ObjectUtilities;

public class DChartTypeProperties extends DProperties {

	private Color outlineColor = Color.black;

	public final Color getOutlineColor() {
		return outlineColor;
	}

	public final void setOutlineColor(final Color color) {
		ensureNotNull(color, "outlineColor");
		// The event captures the old color before the field is overwritten, and listeners hear of
		// it only after the new value is in place.
		final PropertyChangeEvent e = getEvent(
				this,
				"outlineColor",
				outlineColor,
				color);
		outlineColor = color;
		firePropertyChangeEvent(e);
	}

	public boolean is100Percent() {
		return false;
	}

	/**
	 * These properties always report false from is100Percent, so setting the flag is rejected.
	 */
	public void set100Percent(final boolean is100Percent) {
		throw new IllegalStateException(
				"This method must not be called for non stacked chart types.");
	}

	public boolean isOutlineVisible() {
		return true;
	}

	@Override
	public boolean equals(final Object object) {
		if (!(object instanceof DChartTypeProperties)) {
			return false;
		}
		final DChartTypeProperties other = (DChartTypeProperties) object;
		return is100Percent() == other.is100Percent()
				&& isOutlineVisible() == other.isOutlineVisible()
				&& outlineColor.equals(other.outlineColor);
	}

	@Override
	public int hashCode() {
		return ObjectUtilities.getHashCode(isOutlineVisible())
				+ ObjectUtilities.getHashCode(is100Percent())
				+ outlineColor.hashCode();
	}

	public boolean normedToZero() {
		return false;
	}

	@Override
	public String toString() {
		return "DChartTypeProperties [outlineVisible:" + isOutlineVisible()
				+ ", is100Percent:" + is100Percent() + "]";
	}

	public Color getActualOutlineColor() {
		// A hidden outline yields fully transparent black (alpha 0) instead of the stored color.
		return isOutlineVisible() ? getOutlineColor() : new Color(0, 0, 0, 0);
	}
}
