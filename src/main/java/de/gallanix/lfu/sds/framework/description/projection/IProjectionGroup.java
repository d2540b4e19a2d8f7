/*
 * Describes a serializable group of attribute names, with a name, a print name and a membership
 * test.
 */
package de.gallanix.lfu.sds.framework.description.projection;

import java.io.Serializable;

public interface IProjectionGroup extends Serializable {

  public String getName();

  public String getPrintName();

  public String[] getAttributes();

  public boolean containsAttribute(String attributeName);

}
