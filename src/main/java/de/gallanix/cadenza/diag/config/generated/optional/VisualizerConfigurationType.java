/*
 * Declares the configuration content: a base-configuration string and an area-chart flag whose set
 * state is tracked apart from its value, so an absent flag can be told from false.
 */
package de.gallanix.cadenza.diag.config.generated.optional;

public abstract interface VisualizerConfigurationType {

  public abstract String getBaseConfiguration();

  public abstract void setBaseConfiguration(String value);

  public abstract boolean isAreaChartNormedToZero();

  public abstract void setAreaChartNormedToZero(boolean value);

  public abstract boolean isSetAreaChartNormedToZero();

  public abstract void unsetAreaChartNormedToZero();

}
