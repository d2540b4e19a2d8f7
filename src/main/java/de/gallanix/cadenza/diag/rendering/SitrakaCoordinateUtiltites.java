/*
 * Static helpers that map chart data coordinates to screen points, look up a series point's screen
 * position, and test whether a screen point lies within the x axis range.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;

import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Point;

public class SitrakaCoordinateUtiltites {

	public static final Point getDataCoordPoint(ChartDataView chartDataView, double x, double y) {
		return chartDataView.dataCoordToCoord(x, y);
	}

	/**
	 * Both a NullPointerException from unpick and a null result become a ThirdPartyBugException,
	 * so callers handle one checked failure.
	 */
	public static final Point getDataIndexPoint(JCChart chart, ChartDataViewSeries series, int pointIndex)
			throws ThirdPartyBugException {
		Point q = null;
		try {
			q = chart.unpick(pointIndex, series);
		}
		catch (NullPointerException exception) {
			throw new ThirdPartyBugException(exception);
		}
		if (q == null) {
			throw new ThirdPartyBugException();
		}
		return q;
	}

	/**
	 * Maps the axis min and max (with y 0) to the screen and orders them, since the screen
	 * direction may be reversed. For example, if min maps to x 300 and max to x 50, points from 50
	 * to 300 pass; both ends are inclusive.
	 */
	public static boolean isInXRange(Point screenPoint, ChartDataView dataView, JCAxis xAxis) {
		if (xAxis.isVertical()) {
			final Point minXCoord = getDataCoordPoint(dataView, xAxis.getMin(), 0);
			final Point maxXCoord = getDataCoordPoint(dataView, xAxis.getMax(), 0);
			final int minXScreenY = Math.min(minXCoord.y, maxXCoord.y);
			final int maxXScreenY = Math.max(minXCoord.y, maxXCoord.y);
			return screenPoint.y >= minXScreenY && screenPoint.y <= maxXScreenY;
		}
		else {
			final Point minXCoord = getDataCoordPoint(dataView, xAxis.getMin(), 0);
			final Point maxXCoord = getDataCoordPoint(dataView, xAxis.getMax(), 0);
			final int minXScreenX = Math.min(minXCoord.x, maxXCoord.x);
			final int maxXScreenX = Math.max(minXCoord.x, maxXCoord.x);
			return screenPoint.x >= minXScreenX && screenPoint.x <= maxXScreenX;
		}
	}
}
