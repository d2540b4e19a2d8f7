/*
 * Bundles a chart's display settings: legend, header, footer, boundary values for both axes,
 * interval labels, display size, map chart options, and general chart and chart area properties.
 * Every field starts with its own default object, so a new instance has no null fields. equals
 * compares the settings field by field, and clone copies the nested property and option objects so
 * that a cloned template can be edited apart from its source.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template;

import de.gallanix.cadenza.diag.DChartAreaProperties;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.boundaries.BoundaryValue;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartOptions;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class ChartOptions implements Cloneable {

  private MapChartOptions mapChartOptions = new MapChartOptions();
  private DLegendProperties legendProperties = new DLegendProperties();
  private DHeaderProperties headerProperties = new DHeaderProperties();
  private DHeaderProperties footerProperties = new DHeaderProperties();
  /**
   * Empty arrays by default; their setters reject null, so these fields are never null.
   */
  private BoundaryValue[] boundaryValuesY = new BoundaryValue[0];
  private BoundaryValue[] boundaryValuesX = new BoundaryValue[0];
  private IntervalLabelOptions intervalLabelOptions = new IntervalLabelOptions();
  private ChartDisplaySizeOptions displaySizeOptions = new ChartDisplaySizeOptions();
  private DChartProperties chartProperties = new DChartProperties();
  private DChartAreaProperties chartAreaProperties = new DChartAreaProperties();

  /**
   * A new legend is shown and placed east of the chart.
   */
  public ChartOptions() {
    legendProperties.setVisible(true);
    legendProperties.setPosition(DPosition.EAST);
  }

  public ChartOptions getClone() {
    return (ChartOptions) clone();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ChartOptions)) {
      return false;
    }
    ChartOptions other = (ChartOptions) obj;
    // The legend, header, footer and both boundary value arrays go through ObjectUtilities.equals;
    // the other five fields use their own equals, called on this instance's objects.
    return ObjectUtilities.equals(other.legendProperties, legendProperties)
        && ObjectUtilities.equals(other.headerProperties, headerProperties)
        && ObjectUtilities.equals(other.footerProperties, footerProperties)
        && ObjectUtilities.equals(other.boundaryValuesY, boundaryValuesY)
        && ObjectUtilities.equals(other.boundaryValuesX, boundaryValuesX)
        && mapChartOptions.equals(other.mapChartOptions)
        && intervalLabelOptions.equals(other.intervalLabelOptions)
        && displaySizeOptions.equals(other.displaySizeOptions)
        && chartProperties.equals(other.chartProperties)
        && chartAreaProperties.equals(other.chartAreaProperties);
  }

  @Override
  public Object clone() {
    try {
      // super.clone copies every field by reference, and the lines below replace each nested
      // property and option object with its own copy.
      ChartOptions clone = (ChartOptions) super.clone();
      // Only the legend is null-checked, because setLegendProperties is the one setter that does
      // not reject null.
      clone.legendProperties = legendProperties == null ? null : legendProperties.getClone();
      clone.headerProperties = headerProperties.getClone();
      clone.footerProperties = footerProperties.getClone();
      clone.mapChartOptions = mapChartOptions.getClone();
      clone.intervalLabelOptions = intervalLabelOptions.getClone();
      clone.displaySizeOptions = displaySizeOptions.getClone();
      clone.chartAreaProperties = chartAreaProperties.getClone();
      clone.chartProperties = chartProperties.getClone();
      return clone;
    }
    catch (CloneNotSupportedException e) {
      // Cannot happen, because the class implements Cloneable.
      throw new UnreachableCodeReachedException(e);
    }
  }

  public DLegendProperties getLegendProperties() {
    return legendProperties;
  }

  /**
   * Stores the given object itself, with no copy and no null check; the null check in clone covers
   * a null legend.
   */
  public void setLegendProperties(DLegendProperties properties) {
    legendProperties = properties;
  }

  public DHeaderProperties getHeaderProperties() {
    return headerProperties;
  }

  public DHeaderProperties getFooterProperties() {
    return footerProperties;
  }

  public void setHeaderProperties(DHeaderProperties headerProperties) {
    // Like the setters below, stores the given object itself and rejects null.
    Ensure.ensureArgumentNotNull(headerProperties);
    this.headerProperties = headerProperties;
  }

  public void setFooterProperties(DHeaderProperties footerProperties) {
    Ensure.ensureArgumentNotNull(footerProperties);
    this.footerProperties = footerProperties;
  }

  public MapChartOptions getMapChartOptions() {
    return mapChartOptions;
  }

  public void setMapChartOptions(MapChartOptions mapChartOptions) {
    Ensure.ensureArgumentNotNull(mapChartOptions);
    this.mapChartOptions = mapChartOptions;
  }

  public BoundaryValue[] getBoundaryValuesY() {
    return this.boundaryValuesY;
  }

  public void setBoundaryValuesY(BoundaryValue[] boundaryValues) {
    Ensure.ensureArgumentNotNull(boundaryValues);
    this.boundaryValuesY = boundaryValues;
  }

  public BoundaryValue[] getBoundaryValuesX() {
    return this.boundaryValuesX;
  }

  public void setBoundaryValuesX(BoundaryValue[] boundaryValues) {
    Ensure.ensureArgumentNotNull(boundaryValues);
    this.boundaryValuesX = boundaryValues;
  }

  public IntervalLabelOptions getIntervalLabelOptions() {
    return intervalLabelOptions;
  }

  public void setIntervalLabelOptions(IntervalLabelOptions intervalLabelOptions) {
    Ensure.ensureArgumentNotNull(intervalLabelOptions);
    this.intervalLabelOptions = intervalLabelOptions;
  }

  public ChartDisplaySizeOptions getDisplaySizeOptions() {
    return displaySizeOptions;
  }

  /**
   * Replaces the object that getDisplaySizeOptions returns; the method names differ but they use
   * the same field.
   */
  public void setDisplaySizeProperties(ChartDisplaySizeOptions displaySizeProperties) {
    Ensure.ensureArgumentNotNull(displaySizeProperties);
    this.displaySizeOptions = displaySizeProperties;
  }

  public DChartAreaProperties getChartAreaProperties() {
    return chartAreaProperties;
  }

  public DChartProperties getChartProperties() {
    return chartProperties;
  }

  public void setChartAreaProperties(DChartAreaProperties chartAreaProperties) {
    Ensure.ensureArgumentNotNull(chartAreaProperties);
    this.chartAreaProperties = chartAreaProperties;
  }

  public void setChartProperties(DChartProperties chartProperties) {
    Ensure.ensureArgumentNotNull(chartProperties);
    this.chartProperties = chartProperties;
  }
}
