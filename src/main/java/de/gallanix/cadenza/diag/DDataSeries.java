/*
 * Represents one data series of a group, identified by direction and index, and keeps its display
 * properties in step with every JClass chart series mapped to it. It listens to its own
 * DDataSeriesProperties: label changes make the parent chart redo its label mapping, min-max
 * changes toggle regions through the group, and any other change restyles every mapped series and
 * recalculates axis ranges. Properties are created lazily from the group's color server on first
 * use.
 */
package de.gallanix.cadenza.diag;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChartStyle;
import com.klg.jclass.chart.JCFillStyle;
import com.klg.jclass.chart.JCLineStyle;
import com.klg.jclass.chart.JCSymbolStyle;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DDataSeries implements PropertyChangeListener {

	private final DDataSeriesGroup group;
	private final int curveIndex;
	private final DOrthogonalDirection direction;
	private final List mappedDataSeries = new ArrayList();
	private DDataSeriesProperties properties;

	DDataSeries(
			final DDataSeriesGroup group,
			final DOrthogonalDirection direction,
			final int index) {
		this.group = group;
		this.direction = direction;
		this.curveIndex = index;
	}

	public int getSeriesIndex() {
		return curveIndex;
	}

	/**
	 * The group assigns chart types to arrays of indices, so this index is wrapped in a
	 * one-element array.
	 */
	public void setChartType(final DChartType type)
			throws IllegalChartTypeAssertionException {
		final int[] array = new int[1];
		array[0] = curveIndex;
		group.setChartType(type, direction, array);
	}

	public DChartType getChartType() {
		return group.getChartType(direction, curveIndex);
	}

	public void showMinMaxRegion(final boolean show) {
		getProperties().showMinMaxRegion(show);
	}

	public boolean showsMinMaxRegion() {
		return getProperties().showsMinMaxRegion();
	}

	/**
	 * The series is stored before mapping so that lazily created defaults, which map onto all
	 * registered series, also reach this one.
	 */
	public void addChartDataViewSeries(final ChartDataViewSeries sitrakaSeries) {
		mappedDataSeries.add(sitrakaSeries);
		mapProperties(sitrakaSeries);
	}

	public void propertyChange(final PropertyChangeEvent e) {
		if (isChartLabelEvent(e)) {
			if (group.getParentChart() != null) {
				group.getParentChart().updateAutoLabelMapping();
			}
		} else if (isMinMaxRegionEvent(e)) {
			mapMinMaxRegions();
		} else {
			mapProperties();
		}
	}

	private boolean isChartLabelEvent(final PropertyChangeEvent event) {
		final String propertyName = event.getPropertyName();
		return propertyName.equals("showChartLabels")
				|| propertyName.equals("chartLabelColor")
				|| propertyName.equals("chartLabelFont");
	}

	private boolean isMinMaxRegionEvent(final PropertyChangeEvent event) {
		return event.getPropertyName().equals("showMinMaxRegions");
	}

	/**
	 * The first read on an unconfigured series installs defaults and maps them onto any registered
	 * chart series.
	 */
	public DDataSeriesProperties getProperties() {
		if (properties == null) {
			setDefaultProperties();
		}
		return properties;
	}

	protected void setDefaultProperties() {
		setProperties(new DDataSeriesProperties(
				group.getColorServer(),
				getSeriesIndex()));
	}

	/**
	 * The listener moves from the old properties object to the new one, so only the current object
	 * drives updates; mapping is skipped while no chart series is registered.
	 */
	public void setProperties(final DDataSeriesProperties p) {
		if (properties != null) {
			properties.removePropertyChangeListener(this);
		}
		properties = p;
		properties.addPropertyChangeListener(this);
		if (mappedDataSeries.size() > 0) {
			mapProperties();
		}
	}

	/**
	 * Only the mapped chart series are dropped; the properties object keeps this listener.
	 */
	public void disposeVisualization() {
		mappedDataSeries.clear();
	}

	public List getMappedSeries() {
		return mappedDataSeries;
	}

	private void mapProperties() {
		for (final Iterator iterator = mappedDataSeries.iterator(); iterator
				.hasNext();) {
			mapProperties((ChartDataViewSeries) iterator.next());
		}
		// Without a parent chart the styles are still applied, but no axis recalculation happens.
		if (group.getParentChart() == null) {
			return;
		}
		group.getParentChart().recalculateAxesMinMax();
	}

	private void mapMinMaxRegions() {
		for (final Iterator iterator = mappedDataSeries.iterator(); iterator
				.hasNext();) {
			final ChartDataViewSeries sitrakaSeries = (ChartDataViewSeries) iterator
					.next();
			if (getProperties().showsMinMaxRegion()) {
				group.enableMinMaxRegion(curveIndex, sitrakaSeries);
			} else {
				group.disableMinMaxRegion(sitrakaSeries);
			}
		}
	}

	protected void mapProperties(final ChartDataViewSeries sitrakaSeries) {
		if (properties == null) {
			// setting the defaults maps them onto all registered series
			setDefaultProperties();
			// Returning here keeps the series from being styled a second time.
			return;
		}
		sitrakaSeries.setVisible(properties.isVisible());
		sitrakaSeries.setVisibleInLegend(properties.isVisibleInLegend());
		final JCChartStyle style = sitrakaSeries.getStyle();
		// One property color is applied to symbol, fill and line alike, so every part of the
		// series shares it.
		final Color color = properties.getColor();
		final JCSymbolStyle symbolStyle = style.getSymbolStyle();
		symbolStyle.setColor(color);
		symbolStyle.setShape(properties.getSymbol().getIndex());
		symbolStyle.setSize(properties.getSymbolSize());
		final JCFillStyle fillStyle = style.getFillStyle();
		fillStyle.setPattern(properties.getFillStyle().getSitrakaStyle());
		fillStyle.setColor(color);
		final JCLineStyle lineStyle = style.getLineStyle();
		lineStyle.setWidth(properties.getLineWidth());
		lineStyle.setPattern(properties.getLineStyle().getSitrakaStyle());
		lineStyle.setColor(color);
	}

	public String getDescription() {
		// Any direction other than ROWS is treated as columns.
		if (direction == DOrthogonalDirection.ROWS) {
			return group.getDataManager().getRowSeriesDescription(curveIndex);
		}
		return group.getDataManager().getColumnSeriesDescription(curveIndex);
	}

	@Override
	public String toString() {
		return getDescription();
	}

	public DDataSeriesGroup getDataSeriesGroup() {
		return group;
	}
}
