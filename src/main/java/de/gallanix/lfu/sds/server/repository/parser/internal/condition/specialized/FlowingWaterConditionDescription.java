package de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IFlowingWaterConditionDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IFlowingWaterConditionMapDescription;

/**
 * Flowing water condition: the attribute holding the section number and, where the condition has
 * a map file, the layer attribute of the sections on its layer.
 */
public class FlowingWaterConditionDescription extends TreeConditionDescription implements IFlowingWaterConditionDescription {

  /** Map of the sections: the condition's layer and the layer attribute of the section number. */
  private static class FlowingWaterMap implements IFlowingWaterConditionMapDescription {
    private final String layerName;
    private final String mmlUrl;
    private final String sectionAttributeName;

    FlowingWaterMap(String layerName, String mmlUrl, String sectionAttributeName) {
      this.layerName = layerName;
      this.mmlUrl = mmlUrl;
      this.sectionAttributeName = sectionAttributeName;
    }

    public String getLayerName() {
      return layerName;
    }

    public String getMmlUrl() {
      return mmlUrl;
    }

    public String getMapFlowSectionAttributeName() {
      return sectionAttributeName;
    }
  }

  private final IAttributeWithMapping sectionAttribute;
  /**
   * Null exactly when the constructor got no mmlUrl.
   */
  private final FlowingWaterMap map;

  /** Without a map file (mmlUrl null) the condition has no map. */
  public FlowingWaterConditionDescription(IAttributeWithMapping sectionAttribute, String layerName, String mmlUrl,
      String layerSectionAttributeName) {
    this.sectionAttribute = sectionAttribute;
    // Without a map file the layer name and layer section attribute are dropped, whatever they
    // hold.
    this.map = mmlUrl == null ? null : new FlowingWaterMap(layerName, mmlUrl, layerSectionAttributeName);
  }

  /**
   * Stored as given; the constructor does not check it for null.
   */
  public IAttributeWithMapping getFlowSectionAttribute() {
    return sectionAttribute;
  }

  /**
   * Returns the same object as getConditionMapDescription, so both views of the map are null
   * together or share one instance.
   */
  public IFlowingWaterConditionMapDescription getFlowingWaterConditionMapDescription() {
    return map;
  }

  public IConditionMapDescription getConditionMapDescription() {
    return map;
  }
}
