/*
 * Subtype of table condition description that adds no methods of its own.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

public interface ITreeConditionDescription extends ITableConditionDescription {
  
}
