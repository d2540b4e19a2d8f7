/*
 * Shows a value histogram as an area chart and lets the user select a value range on it by
 * dragging. The chart holds two series groups that share one pair of axes: group 0 paints the
 * selected range as a background band, and group 1 paints the histogram with unselected and
 * selected parts in separate colours. The constructor builds the chart with empty data and
 * attaches a selection controller whose listener writes the dragged range back into the model.
 * After that, the panel refreshes from the model whenever the model reports a histogram or
 * selection change.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view.chart;

import de.gallanix.cadenza.core.interval.IIntervalValueTypeVisitor;
import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.cadenza.diag.DAxisProperties;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.selection.pro.view.condition.histogram.model.chart.EmptyHistogramDataSource;
import de.gallanix.cadenza.selection.pro.view.condition.histogram.model.chart.HistogramDataSource;
import de.gallanix.cadenza.selection.pro.view.condition.histogram.model.chart.HistogramSelectionDataSource;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IHistogramModelListener;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IValueHistogram;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.ValueHistogramModel;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;

public class ChartHistogramSelectionPanel {

	private static final Color CHART_SELECTED_SERIES_COLOR = new Color(0, 45, 192);

	private static final Color CHART_SERIES_COLOR = new Color(198, 199, 239);

	private static final Color CHART_SELECTION_BACKGROUND_COLOR = new Color(255, 255, 206);

	private final DChart chart;

	private final ValueHistogramModel model;

	private DBusinessChart businessChart;

	private BusinessChartSelectionController selectionController;
	

	public ChartHistogramSelectionPanel(ValueHistogramModel model) {
		Ensure.ensureArgumentNotNull(model);
		this.model = model;

		// The chart starts on empty data sources of the model's value type; real data arrives in
		// updateHistogrammView.
		chart = createInitialChart(model);
		businessChart = chart.getBusinessChart();
		businessChart.setMinimumSize(new Dimension(380, 185));

		IBusinessChartRectangleSelectionListener selectionListener = new HistogramRectangleSelectionListener(businessChart, model);
		// The controller must exist before updateHistogrammView runs, since that call enables or
		// disables it.
		selectionController = BusinessChartSelectionController.attachTo(businessChart, selectionListener);

		updateHistogrammView();
		model.addHistogramModelListener(new IHistogramModelListener() {
			public void histogramChanged() {
				updateHistogrammView();
			}

			public void selectionChanged() {
				updateHistogrammView();
			}
		});
	}

	private DChart createInitialChart(ValueHistogramModel model) {
		final DDataSeriesGroup dataSeriesGroup = new DDataSeriesGroup(
				new EmptyHistogramDataSource(model.getType()));
		dataSeriesGroup.setChartType(DChartType.AREA_CHART);
		dataSeriesGroup.getDataSeries(0).getProperties().setColor(CHART_SERIES_COLOR);
		dataSeriesGroup.getDataSeries(1).getProperties().setColor(CHART_SELECTED_SERIES_COLOR);

		// The x axis label depends on whether the model's values are dates or doubles.
		model.getType().accept(new IIntervalValueTypeVisitor() {
			public void visitDate(IntervalValueType type) {
				dataSeriesGroup.getXAxis().getProperties().setDescription("Datum");
			}

			public void visitDouble(IntervalValueType type) {
				dataSeriesGroup.getXAxis().getProperties().setDescription("Wert");
			}
		});

		DAxisProperties yAxisProperties = dataSeriesGroup.getYAxis().getProperties();
		yAxisProperties.setVisible(false);

		final DDataSeriesGroup selectionDataSeriesGroup = new DDataSeriesGroup(
				new EmptyHistogramDataSource(model.getType()));
		selectionDataSeriesGroup.getDataSeries(0).getProperties().setColor(
				CHART_SELECTION_BACKGROUND_COLOR);

		selectionDataSeriesGroup.setChartType(DChartType.AREA_CHART);

		// Sharing the histogram's axes keeps the selection band lined up with the bars it
		// highlights.
		selectionDataSeriesGroup.setXAxis(dataSeriesGroup.getXAxis());
		selectionDataSeriesGroup.setYAxis(dataSeriesGroup.getYAxis());
		selectionDataSeriesGroup.getChartTypeProperties(DChartType.AREA_CHART).setOutlineColor(
				CHART_SELECTION_BACKGROUND_COLOR);

		final DChart chart = new DChart();
		chart.getHeaderProperties().setText("Anzahl");
		// The selection group is added first, so it gets index 0 and the histogram group gets
		// index 1, as updateHistogrammView expects.
		chart.addDataSeriesGroup(selectionDataSeriesGroup);
		chart.addDataSeriesGroup(dataSeriesGroup);

		return chart;
	}

	/**
	 * Replaces both groups' data sources from the current model state. With no non-empty
	 * histogram, both groups get empty sources and the chart and the drag selection are disabled.
	 * With a histogram but no selection, only the band is emptied.
	 */
	private void updateHistogrammView() {
		final IValueHistogram histogram = model.getNonEmptyHistogram();
		boolean enabled = histogram != null;
		if (enabled) {
			chart.getDataSeriesGroup(1).getDataManager().setDataSource(
					new HistogramDataSource(histogram, model.getSelection()));

			if (model.getSelection() != null) {
				chart.getDataSeriesGroup(0).getDataManager().setDataSource(
						new HistogramSelectionDataSource(histogram, model.getSelection()));
			} else {
				chart.getDataSeriesGroup(0).getDataManager().setDataSource(
						new EmptyHistogramDataSource(model.getType()));
			}
		} else {
			chart.getDataSeriesGroup(1).getDataManager().setDataSource(
					new EmptyHistogramDataSource(model.getType()));

			chart.getDataSeriesGroup(0).getDataManager().setDataSource(
					new EmptyHistogramDataSource(model.getType()));
		}
		businessChart.setEnabled(enabled);
		selectionController.setEnabled(enabled);
	}

	public JComponent getContent() {
		return businessChart.getContent();
	}

}
