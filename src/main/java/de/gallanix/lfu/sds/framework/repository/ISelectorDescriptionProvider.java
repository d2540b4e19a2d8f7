/*
 * Looks up selector descriptions by selector name, offering both a full description and a basic
 * one for the same name.
 */
package de.gallanix.lfu.sds.framework.repository;

import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;

public interface ISelectorDescriptionProvider {

  public ISelectorDescription getSelectorDescription(String selName);

  public IBasicSelectorDescription getBasicSelectorDescription(String selName);

}
