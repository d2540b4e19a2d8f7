/*
 * Maps condition names to settings XML strings, with at most one string per name. clone copies the
 * underlying HashMap, so a copy can be changed without affecting the original. equals and hashCode
 * both depend only on that map, so two instances with the same entries are equal.
 */
package de.gallanix.cadenza.core.usermanagement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Klasse, die die Konditionseinstellungen eines Benutzers oder einer Gruppe enthält
 */
public class ConditionSettingsMap implements IConditionSettingsMap, Cloneable
{
  
  private Map<String, String> settings = new HashMap<String, String>();

  public void setConditionSettingsXml(String conditionName, String settingsXmlString)
  {
    // Replaces any XML already stored under the same name.
    settings.put(conditionName, settingsXmlString);
  }
  
  public boolean contains(String conditionName)
  {
    return settings.containsKey(conditionName);
  }

  public String getSettingsXml(String conditionName)
  {
    return settings.get(conditionName);
  }

  public String[] getConditionNames()
  {
    // The order of the names follows the HashMap and is not fixed.
    return settings.keySet().toArray(new String[settings.size()]);
  }

  public ConditionSettingsMap clone()
  {
    final ConditionSettingsMap clone;
    try {
      clone = (ConditionSettingsMap)super.clone();
      // Without this copy, the clone and the original would share one map, and changes to one
      // would show in the other.
      clone.settings = (Map<String, String>)((HashMap<String, String>)settings).clone();
    }
    catch (final CloneNotSupportedException e) {
      throw new UnreachableCodeReachedException(e);
    }
    return clone;
  }

  @Override
  public boolean equals(final Object object)
  {
    if (!(object instanceof ConditionSettingsMap)) {
      return false;
    }
    final ConditionSettingsMap other = (ConditionSettingsMap)object;
    return ObjectUtilities.equals(this.settings, other.settings);
  }

  
  @Override
  public int hashCode()
  {
    return settings.hashCode();
  }
  
  public void retain(String[] conditionNames)
  {
    // Removes every condition whose name is not in the array. An empty array clears all settings.
    settings.keySet().retainAll(Arrays.asList(conditionNames));
  }

  /**
   * Liefert Informationen zu den gemanagedten Condition-Einstellungen.
   * Hilfreich für Debugging Zwecke.
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    if (settings.size() == 0) {
      buffer.append("Empty Condition Settings");
    }
    else {
      buffer.append("Conditions: ");
      // Every name, including the last, is followed by ", ".
      for (String conditionName : settings.keySet()) {
        buffer.append(conditionName);
        buffer.append(", ");
      }
    }
    return buffer.toString();
  }

}
