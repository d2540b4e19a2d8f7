/*
 * Serializable web settings for one condition: its name and a template URL.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IWebConditionProperties extends Serializable {
  public String getConditionName();

  public String getTemplateUrl();
}
