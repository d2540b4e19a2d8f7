/*
 * Copies the chart area colors, opacity and axis bounding box flag out of DChartAreaProperties
 * into editable state when built. applyChanges writes all four values back to a properties object.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import de.gallanix.cadenza.diag.DChartAreaProperties;

import net.gallanix.commons.swing.color.widgets.ColorModel;

public class ChartAreaPresentationModel {

	private final ColorModel chartAreaColorModel = new ColorModel();
	private final ColorModel plotAreaColorModel = new ColorModel();
	private boolean opaque;
	private boolean axisBoundariesVisible;

	/**
	 * Edits made through the dialog stay here until applyChanges; the properties passed in are not
	 * touched before then.
	 */
	public ChartAreaPresentationModel(final DChartAreaProperties properties) {
		chartAreaColorModel.setColor(properties.getChartAreaColor());
		plotAreaColorModel.setColor(properties.getPlotAreaColor());
		opaque = properties.isOpaque();
		axisBoundariesVisible = properties.getAxisBoundingBox();
	}

	public ColorModel getChartAreaColorModel() {
		return chartAreaColorModel;
	}

	public ColorModel getPlotAreaColorModel() {
		return plotAreaColorModel;
	}

	public void setOpaque(final boolean opaque) {
		this.opaque = opaque;
	}

	public void setAxisBoundariesVisible(final boolean axisBoundariesVisible) {
		this.axisBoundariesVisible = axisBoundariesVisible;
	}

	public boolean isAxisBoundariesVisible() {
		return axisBoundariesVisible;
	}

	public boolean isOpaque() {
		return opaque;
	}

	/**
	 * Every value is written, changed or not, unlike the header model, which writes only flagged
	 * values.
	 */
	public void applyChanges(final DChartAreaProperties properties) {
		properties.setChartAreaColor(chartAreaColorModel.getColor());
		properties.setPlotAreaColor(plotAreaColorModel.getColor());
		properties.setOpaque(opaque);
		properties.setAxisBoundingBox(axisBoundariesVisible);
	}

}
