/*
 * Serializable map description that gives a layer name and the value of getMmlUrl.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

import java.io.Serializable;

public interface IConditionMapDescription extends Serializable {
  
  String getLayerName();
  String getMmlUrl(); 
 
}
