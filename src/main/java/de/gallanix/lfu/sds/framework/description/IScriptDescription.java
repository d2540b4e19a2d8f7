/*
 * Serializable script holder: a name, the script text and a class name.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IScriptDescription extends Serializable {
  public String getName();

  public String getScript();

  public String getClassName();
}
