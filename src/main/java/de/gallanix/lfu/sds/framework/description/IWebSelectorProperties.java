/*
 * Serializable web visibility settings: a web-selector flag, general web visibility, visibility
 * for a named selector, and per-condition web properties.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IWebSelectorProperties extends Serializable {
  public boolean isWebSelector();

  public boolean isVisibleInWeb();

  public boolean isVisibleInWebSelector(String curSelector);

  public IWebConditionProperties[] getWebConditionProperties();
}
