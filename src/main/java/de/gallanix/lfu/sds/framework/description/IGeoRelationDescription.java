/*
 * Serializable pairing of a printable name with a relation string.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IGeoRelationDescription extends Serializable {
  public String getPrintName();

  public String getRelation();

}
