/*
 * Draws a high-low bar in the series colour: a vertical line at x 6, a tick to the left at row 9
 * and a tick to the right at row 5.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Graphics2D;

public class HiLoOpenCloseChartLegendIconFactory
		extends
			AbstractChartLegendIconFactory {

	@Override
	protected void paintIcon(final Graphics2D g,
			final ChartDataSeriesStyleOptions options) {
		g.setColor(options.getColor());
		g.drawLine(6, 0, 6, 13);
		g.drawLine(2, 9, 6, 9);
		g.drawLine(6, 5, 10, 5);
	}

}
