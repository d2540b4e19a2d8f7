/*
 * Draws a legend sample of a line series: a horizontal line with the series colour, width and dash
 * style, and optionally the series symbol centred on it.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import com.klg.jclass.chart.JCLineStyle;

import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Graphics2D;

public class PlotChartLegendIconFactory extends AbstractChartLegendIconFactory {

	/**
	 * Chosen at construction; it controls both whether the symbol is drawn and the icon width.
	 */
	private final boolean paintSymbol;

	public PlotChartLegendIconFactory(boolean paintSymbol) {
		this.paintSymbol = paintSymbol;

	}

	@Override
	protected int doGetIconWidth() {
		// The wider icon leaves line visible on both sides of the centred symbol.
		return paintSymbol ? 30 : 20;
	}

	@Override
	protected void paintIcon(Graphics2D g, ChartDataSeriesStyleOptions options) {
		g.setColor(options.getColor());
		DLineStyle lineStyle = options.getLineStyle();
		int lineStyleValue = lineStyle.getSitrakaStyle();
		int lineSize = options.getLineWidth();
		JCLineStyle style = new JCLineStyle(lineSize, options.getColor(),
				lineStyleValue);
		// The line runs across the whole icon width at row 6, the same row as the symbol's centre.
		style.draw(g, 0, 6, doGetIconWidth(), 6);
		// The symbol is painted after the line so that it sits on top of it.
		if (paintSymbol) {
			paintSymbol(g, options);
		}
	}

}
