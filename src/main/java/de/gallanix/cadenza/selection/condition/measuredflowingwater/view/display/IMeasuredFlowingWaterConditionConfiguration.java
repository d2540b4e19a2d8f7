/*
 * Supplies the layer to search and the attribute holding feature ids.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display;

public interface IMeasuredFlowingWaterConditionConfiguration {

  public String getIdAttributeName();

  public String getLayerId();
}
