/*
 * Serializable pair made of a selector name and an object type name.
 */
package de.gallanix.lfu.sds.framework.repository;

import java.io.Serializable;

public interface ISelectorConditionChainingData extends Serializable {

  public String getSelectorName();

  public String getObjectTypeName();
}
