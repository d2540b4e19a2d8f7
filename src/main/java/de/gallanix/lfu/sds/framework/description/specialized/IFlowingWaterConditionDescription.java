/*
 * Extends the basic map condition description with a flow section attribute and a flowing-water
 * map description.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

public interface IFlowingWaterConditionDescription extends IBasicMapConditionDescription {
  
  IAttributeWithMapping getFlowSectionAttribute();
  IFlowingWaterConditionMapDescription getFlowingWaterConditionMapDescription();
}
