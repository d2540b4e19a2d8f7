/*
 * Holds one top index label: its text, its properties, an inverted-axis flag and an x value in the
 * axis's own domain. TopIndexLabelRenderer maps that x value to a number through the x axis label
 * mapping.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import de.gallanix.cadenza.diag.DChartLabelProperties;

import net.gallanix.commons.core.util.Ensure;

public class MappedTopIndexLabel {

  private final String text;
  private final DChartLabelProperties properties;
  /**
   * When true, TopIndexLabelRenderer puts the label to the right of the plot area and draws it
   * flat. Otherwise the label goes above the plot area, rotated.
   */
  private final boolean invertedAxis;
  /**
   * The x value is not null-checked. It is converted through AxisLabelMapping only at paint time.
   */
  private Object xValue;

  public MappedTopIndexLabel(
      String text,
      boolean invertedAxis,
      DChartLabelProperties properties,
      Object xValue) {
    Ensure.ensureArgumentNotNull(text);
    Ensure.ensureArgumentNotNull(properties);

    this.xValue = xValue;
    this.text = text;
    this.invertedAxis = invertedAxis;
    this.properties = properties;
  }

  public String getText() {
    return text;
  }

  public boolean isInvertedAxis() {
    return invertedAxis;
  }

  public DChartLabelProperties getProperties() {
    return properties;
  }

  public Object getXValue() {
    return xValue;
  }
}
