/*
 * Marker interface with no methods, so implementing descriptions only gain Serializable.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

import java.io.Serializable;

public interface ISpecializedConditionDescription extends Serializable {
  
}
