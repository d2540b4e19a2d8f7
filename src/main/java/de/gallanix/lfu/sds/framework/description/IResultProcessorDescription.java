/*
 * Result table description that also gives a script description and a condition description as its
 * return type; it is serializable.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IResultProcessorDescription extends IResultTableDescription,
    Serializable {
  public IConditionDescription getReturnType();

  public IScriptDescription getScriptDescription();
}
