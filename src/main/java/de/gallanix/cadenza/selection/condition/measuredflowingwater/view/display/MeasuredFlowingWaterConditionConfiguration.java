/*
 * Stores the id attribute name and layer id given at construction and returns them unchanged.
 * Neither value is checked for null here.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display;

public class MeasuredFlowingWaterConditionConfiguration implements
    IMeasuredFlowingWaterConditionConfiguration {

  private final String idAttributeName;

  private final String layerId;

  public MeasuredFlowingWaterConditionConfiguration(final String idAttributeName, final String layerId) {
    this.idAttributeName = idAttributeName;
    this.layerId = layerId;
  }

  @Override
  public final String getIdAttributeName() {
    return idAttributeName;
  }

  @Override
  public final String getLayerId() {
    return layerId;
  }
}
