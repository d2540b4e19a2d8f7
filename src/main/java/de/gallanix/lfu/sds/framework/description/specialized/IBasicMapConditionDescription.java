/*
 * Narrows a table condition description to one that also carries a condition map description.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

public interface IBasicMapConditionDescription extends ITableConditionDescription {
  
  IConditionMapDescription getConditionMapDescription();

}
