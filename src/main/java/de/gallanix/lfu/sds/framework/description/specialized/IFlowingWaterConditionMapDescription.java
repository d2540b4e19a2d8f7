/*
 * Adds the name of the map's flow section attribute to a condition map description.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

public interface IFlowingWaterConditionMapDescription  extends IConditionMapDescription {
  
  String getMapFlowSectionAttributeName(); 
}
