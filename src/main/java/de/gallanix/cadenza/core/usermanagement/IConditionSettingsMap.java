/*
 * Declares a cloneable mapping from condition names to settings XML strings, with methods to set,
 * check, read and list entries and to retain given names.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.lib.basics.IPublicCloneable;

public interface IConditionSettingsMap extends IPublicCloneable {

  public void setConditionSettingsXml(String conditionName, String settingsXmlString);

  public boolean contains(String conditionName);

  public String getSettingsXml(String conditionName);

  public String[] getConditionNames();

  public void retain(String[] conditionNames);
}
