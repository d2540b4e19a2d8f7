/*
 * Draws only the series symbol, centred in the icon, with no connecting line.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Graphics2D;

public class ScatterPlotChartLegendIconFactory
		extends
			AbstractChartLegendIconFactory {

	@Override
	protected void paintIcon(final Graphics2D g,
			final ChartDataSeriesStyleOptions options) {
		paintSymbol(g, options);
	}

}
