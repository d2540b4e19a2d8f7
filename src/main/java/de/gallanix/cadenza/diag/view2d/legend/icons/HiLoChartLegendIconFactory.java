/*
 * Draws a single vertical line in the series colour, from row 1 to row 12 at the horizontal
 * centre.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Graphics2D;

public class HiLoChartLegendIconFactory
		extends
			AbstractChartLegendIconFactory {

	@Override
	protected void paintIcon(final Graphics2D g,
			final ChartDataSeriesStyleOptions options) {
		g.setColor(options.getColor());
		g.drawLine(6, 1, 6, 12);
	}

}
