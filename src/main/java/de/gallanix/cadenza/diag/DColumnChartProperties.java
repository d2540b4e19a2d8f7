/*
 * Adds a cluster width percentage to area chart properties and reports column charts as drawn from
 * a zero baseline; equality and hashing extend the inherited ones with that width.
 */
package de.gallanix.cadenza.diag;

import java.beans.PropertyChangeEvent;

public class DColumnChartProperties extends DAreaChartProperties {

	protected int clusterWidth = 80;

	public void setClusterWidth(final int width) {
		final PropertyChangeEvent e = getEvent(
				this,
				"clusterWidth",
				clusterWidth,
				width);
		// Only 0 to 100 is accepted; for example 120 keeps the current width, while the event
		// built above, carrying 120 as the new value, is still fired.
		clusterWidth = (width >= 0 && width <= 100) ? width : clusterWidth;
		firePropertyChangeEvent(e);
	}

	public int getClusterWidth() {
		return clusterWidth;
	}

	@Override
	public boolean normedToZero() {
		return true;
	}

	@Override
	public boolean equals(final Object object) {
		if (!(object instanceof DColumnChartProperties)) {
			return false;
		}
		final DColumnChartProperties props = (DColumnChartProperties) object;
		return super.equals(object)
				&& getClusterWidth() == props.getClusterWidth();
	}

	@Override
	public int hashCode() {
		return super.hashCode() + getClusterWidth();
	}

	@Override
	public String toString() {
		return super.toString() + ", ColumnChartProperties[clusterWidth:"
				+ getClusterWidth();
	}
}
