package de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.ISortDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IBasicMapConditionDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;

/**
 * Attributes of a measured flowing water condition: the receiving water of a section, whether it
 * has one, the position of the estuary on it, the position interval, and the map (null without a
 * map file). The table sort is not part of the form (the view sorts by the first column).
 */
public class MeasuredFlowingWaterConditionDescription implements IBasicMapConditionDescription {

  private final IAttributeWithMapping receivingWaterAttribute;
  private final IAttributeWithMapping hasReceivingWaterAttribute;
  private final IAttributeWithMapping estuaryPositionAttribute;
  private final IAttributeWithMapping intervalAttribute;
  private final MeasuredFlowingWaterConditionMapDescription mapDescription;

  /**
   * Stores every argument as given without null checks; mapDescription is null when the condition
   * has no map file.
   */
  public MeasuredFlowingWaterConditionDescription(IAttributeWithMapping receivingWaterAttribute,
      IAttributeWithMapping hasReceivingWaterAttribute, IAttributeWithMapping estuaryPositionAttribute,
      IAttributeWithMapping intervalAttribute, MeasuredFlowingWaterConditionMapDescription mapDescription) {
    this.receivingWaterAttribute = receivingWaterAttribute;
    this.hasReceivingWaterAttribute = hasReceivingWaterAttribute;
    this.estuaryPositionAttribute = estuaryPositionAttribute;
    this.intervalAttribute = intervalAttribute;
    this.mapDescription = mapDescription;
  }

  public IAttributeWithMapping getReceivingWaterAttribute() {
    return receivingWaterAttribute;
  }

  public IAttributeWithMapping getHasReceivingWaterAttribute() {
    return hasReceivingWaterAttribute;
  }

  public IAttributeWithMapping getEstuaryPositionAttribute() {
    return estuaryPositionAttribute;
  }

  public IAttributeWithMapping getIntervalAttribute() {
    return intervalAttribute;
  }

  /**
   * The same object as getMeasuredFlowingWaterConditionMapDescription, so both are null together.
   */
  public IConditionMapDescription getConditionMapDescription() {
    return mapDescription;
  }

  /**
   * Typed access to the map for callers that need the layer selection attribute name.
   */
  public MeasuredFlowingWaterConditionMapDescription getMeasuredFlowingWaterConditionMapDescription() {
    return mapDescription;
  }

  /**
   * Fixed values: no sort attribute, ascending.
   */
  @Deprecated
  public IAttributeWithMapping getSortByAttribute() {
    return null;
  }

  @Deprecated
  public boolean isSortAscending() {
    return true;
  }

  /**
   * Null means no sort description, leaving the order to the view.
   */
  public ISortDescription getSortDescription() {
    return null;
  }
}
