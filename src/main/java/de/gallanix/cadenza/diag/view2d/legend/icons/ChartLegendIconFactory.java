/*
 * Picks the legend icon drawing for a chart type and returns an icon for a series style. A static
 * map is filled once, when the class is initialised, by visiting every chart type and storing a
 * shared factory instance for it. Callers look up the type and delegate to that factory, so one
 * factory object serves every icon of its chart type.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.IChartTypeVisitor;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class ChartLegendIconFactory {

	/**
	 * The anonymous HashMap subclass fills itself in its instance initialiser through the visitor
	 * below. Later code only reads it, and the raw types mean callers must cast the values.
	 */
	private static final Map factoryByType = new HashMap() {
		{
			// Visiting all types means any new type that the visitor interface forces into a case
			// can be mapped here.
			DChartType[] types = DChartType.getAll();
			for (int i = 0; i < types.length; i++) {
				types[i].accept(new IChartTypeVisitor() {

					// The "none" type gets no entry, so createIcon returns null for it.
					@Override
					public void visitNone(DChartType type) {
						// skip
					}

					@Override
					public void visitPlotChart(DChartType type) {
						// Line charts of this kind show a line with the series symbol on it;
						// radar, staircase and vertical plot charts use the same drawing.
						put(type, new PlotChartLegendIconFactory(true));
					}

					@Override
					public void visitColumnChart(DChartType type) {
						// Column, bar, area, pie, reference value and rectangle charts, stacked or
						// not, all share the filled-box icon.
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitStackedColumnChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitScatterPlotChart(DChartType type) {
						put(type, new ScatterPlotChartLegendIconFactory());
					}

					@Override
					public void visitBarChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitStackedBarChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitAreaChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitStackedAreaChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitPieChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitRadarChart(DChartType type) {
						put(type, new PlotChartLegendIconFactory(true));
					}

					@Override
					public void visitReferenceValueChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());
					}

					@Override
					public void visitStairCaseChart(DChartType type) {
						put(type, new PlotChartLegendIconFactory(true));
					}
					
					@Override
					public void visitHiLoChart(DChartType type) {
						put(type, new HiLoChartLegendIconFactory());						
					}
					
					@Override
					public void visitHiLoOpenCloseChart(DChartType type) {
						put(type, new HiLoOpenCloseChartLegendIconFactory());						
					}

					@Override
					public void visitCandleChart(DChartType type) {
						put(type, new CandleChartLegendIconFactory());						
					}

					@Override
					public void visitRectangleChart(DChartType type) {
						put(type, new FilledBoxChartLegendIconFactory());						
					}

					@Override
					public void visitDegeneratedRectangleChart(DChartType type) {
						// Unlike the other line-based types, this one draws its line without a
						// symbol, which also makes the icon 20 instead of 30 pixels wide.
						put(type, new PlotChartLegendIconFactory(false));						
					}

					@Override
					public void visitVerticalPlotChart(DChartType type) {
						put(type, new PlotChartLegendIconFactory(true));						
					}
				});
			}

		}
	};

	/**
	 * Convenience overload that takes the style options out of the data series properties.
	 */
	public static Icon createIcon(DChartType chartType,
			DDataSeriesProperties properties) {
		return createIcon(chartType, properties.getOptions());
	}

	public static Icon createIcon(DChartType chartType,
			ChartDataSeriesStyleOptions options) {
		// The cast is needed because the map is raw; every stored value implements
		// IChartLegendIconFactory.
		IChartLegendIconFactory factory = (IChartLegendIconFactory) factoryByType
				.get(chartType);
		// A type with no mapping, such as the skipped "none" type, yields no icon rather than an
		// error, so callers must handle null.
		if (factory == null) {
			return null;
		}
		return factory.createIcon(options);

	}

}
