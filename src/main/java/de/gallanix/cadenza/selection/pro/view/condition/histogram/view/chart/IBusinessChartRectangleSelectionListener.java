/*
 * Receives the finished drag rectangle, in pixels, when a chart selection ends.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view.chart;

import java.awt.Rectangle;

public interface IBusinessChartRectangleSelectionListener {

	void handleSelection(Rectangle rectangle);

}
