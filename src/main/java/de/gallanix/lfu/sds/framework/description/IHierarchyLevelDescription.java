/*
 * Serializable description of one hierarchy level: its value, its name and a key length.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IHierarchyLevelDescription extends Serializable {
  public String getLevelValue();

  public String getLevelName();

  public int getKeyLength();
}
