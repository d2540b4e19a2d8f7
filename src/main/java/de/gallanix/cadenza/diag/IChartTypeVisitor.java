/*
 * Visitor with one callback per chart type, each receiving the visited DChartType instance. There
 * are nineteen callbacks, including visitNone for the no-chart case, and adding one forces every
 * implementer to change.
 */
package de.gallanix.cadenza.diag;

public interface IChartTypeVisitor {
	void visitNone(DChartType type);

	void visitColumnChart(DChartType type);

	void visitStackedColumnChart(DChartType type);

	void visitBarChart(DChartType type);

	void visitStackedBarChart(DChartType type);

	void visitAreaChart(DChartType type);

	void visitStackedAreaChart(DChartType type);

	void visitPlotChart(DChartType type);

	void visitScatterPlotChart(DChartType type);

	void visitPieChart(DChartType type);

	void visitRadarChart(DChartType type);

	void visitReferenceValueChart(DChartType type);

	void visitStairCaseChart(DChartType type);

	void visitHiLoChart(DChartType type);

	void visitHiLoOpenCloseChart(DChartType type);

	void visitCandleChart(DChartType type);

	void visitRectangleChart(DChartType type);

	void visitVerticalPlotChart(DChartType type);

	void visitDegeneratedRectangleChart(DChartType type);
}
