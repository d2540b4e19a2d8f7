/*
 * Draws a candlestick glyph in the series colour: a box with a wick above and below it.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Graphics2D;

public class CandleChartLegendIconFactory
		extends
			AbstractChartLegendIconFactory {

	@Override
	protected void paintIcon(final Graphics2D g,
			final ChartDataSeriesStyleOptions options) {
		g.setColor(options.getColor());
		g.drawLine(6, 0, 6, 2); // upper part
		g.drawLine(6, 9, 6, 12); // lower part
		// The outline spans x 4 to 8 and y 3 to 9, so the wicks at x 6 end at the box's top and
		// bottom edges.
		g.drawRect(4, 3, 4, 6);
	}

}
