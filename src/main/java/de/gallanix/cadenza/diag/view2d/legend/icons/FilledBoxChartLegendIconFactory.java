/*
 * Draws a black-outlined square filled with the series colour and fill pattern, for area-like
 * chart types.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import com.klg.jclass.chart.JCFillStyle;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

public class FilledBoxChartLegendIconFactory
		extends
			AbstractChartLegendIconFactory {

	@Override
	protected void paintIcon(Graphics2D g, ChartDataSeriesStyleOptions options) {
		g.setColor(Color.BLACK);
		// The outline covers the full 13-pixel area, 0 to 12.
		g.drawRect(0, 0, 12, 12);
		Paint paint = new JCFillStyle(options.getColor(), options
				.getFillStyle().getSitrakaStyle()).makeFillPaint();
		g.setPaint(paint);
		// The fill covers only the 11 by 11 interior, so it does not paint over the black border.
		g.fillRect(1, 1, 11, 11);
	}

}
