/*
 * Holds one legend entry's label, chart type and series properties in final fields; type and
 * properties must be non-null, while the name is not checked and may be null.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesProperties;

import net.gallanix.commons.core.util.Ensure;

public final class ChartLegendItem {

  private final String name;
  private final DChartType type;
  private final DDataSeriesProperties properties;

  public ChartLegendItem(String name, DChartType type, DDataSeriesProperties properties) {
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(properties);

    this.name = name;
    this.type = type;
    this.properties = properties;
  }

  public DChartType getType() {
    return type;
  }

  public DDataSeriesProperties getProperties() {
    return properties;
  }

  public String getName() {
    return name;
  }
}
