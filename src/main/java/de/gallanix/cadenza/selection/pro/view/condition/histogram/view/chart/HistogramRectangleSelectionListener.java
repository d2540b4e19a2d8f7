/*
 * Converts a finished pixel rectangle from the chart into a closed value interval and stores it as
 * the model's selection. Only the rectangle's horizontal span matters: its left and right edges
 * are mapped through the x axis of the chart's first data view. The model's value type decides
 * whether the bounds become dates or doubles.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view.chart;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAxis;

import de.gallanix.cadenza.core.interval.IIntervalValueTypeVisitor;
import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.ValueHistogramModel;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedDateValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedDoubleValueInterval;

import java.awt.Point;
import java.awt.Rectangle;

import net.gallanix.commons.core.util.Ensure;

public final class HistogramRectangleSelectionListener implements
		IBusinessChartRectangleSelectionListener {

	private final ValueHistogramModel model;
	private final DBusinessChart businessChart;

	public HistogramRectangleSelectionListener(DBusinessChart businessChart, ValueHistogramModel model) {
		Ensure.ensureArgumentNotNull(businessChart);
		Ensure.ensureArgumentNotNull(model);
		this.businessChart = businessChart;
		this.model = model;
	}

	public void handleSelection(Rectangle rectangle) {

		// Translate the rectangle into chart area coordinates
		Point chartAreaLocation = businessChart.getSitrakaChart().getChartArea().getLocation();
		rectangle.x -= chartAreaLocation.x;
		rectangle.y -= chartAreaLocation.y;

		final ChartDataView cdv = businessChart.getSitrakaChart().getDataView(0);
		final JCAxis axis = cdv.getXAxis();
		// For example, after translation a rectangle with x=120 and width=60 yields the data
		// values at pixels 120 and 180.
		final double leftBound = axis.toData(rectangle.x);
		final double rightBound = axis.toData(rectangle.x + rectangle.width);

		// Holder so the visitor can hand back the created interval
		final IValueInterval[] valueIntervalSelections = new IValueInterval[1];

		// Date types turn the axis values into dates through the axis, while double types use them
		// as they are. Both bounds are closed, so values on the edges are included.
		model.getType().accept(new IIntervalValueTypeVisitor() {
			public void visitDate(IntervalValueType type) {
				valueIntervalSelections[0] = new TwoSidedDateValueInterval(
						LeftIntervalBoundaryType.CLOSED, axis.valueToDate(leftBound),
						RightIntervalBoundaryType.CLOSED, axis.valueToDate(rightBound));
			}

			public void visitDouble(IntervalValueType type) {
				valueIntervalSelections[0] = new TwoSidedDoubleValueInterval(
						LeftIntervalBoundaryType.CLOSED, leftBound,
						RightIntervalBoundaryType.CLOSED, rightBound);
			}
		});
		model.setSelection(valueIntervalSelections[0], true);
	}
}
