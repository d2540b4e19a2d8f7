/*
 * Immutable holder of the map of a measured flowing water condition. ConditionDescription builds
 * it only where the condition has a map file, passing the layer name, the resolved map file URL
 * and the layer attribute, which defaults to the first condition attribute's logical name.
 */
package de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized;

import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;

/** Map of a measured flowing water condition: the layer and its attribute that selects sections. */
public class MeasuredFlowingWaterConditionMapDescription implements IConditionMapDescription {

  private final String layerName;
  private final String mmlUrl;
  private final String layerSelectionAttributeName;

  /**
   * Values are stored as given; nulls are not rejected.
   */
  public MeasuredFlowingWaterConditionMapDescription(String layerName, String mmlUrl, String layerSelectionAttributeName) {
    this.layerName = layerName;
    this.mmlUrl = mmlUrl;
    this.layerSelectionAttributeName = layerSelectionAttributeName;
  }

  public String getLayerName() {
    return layerName;
  }

  public String getMmlUrl() {
    return mmlUrl;
  }

  public String getLayerSelectionAttributeName() {
    return layerSelectionAttributeName;
  }
}
