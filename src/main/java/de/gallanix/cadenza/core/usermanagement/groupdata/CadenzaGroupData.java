/*
 * Holds a group's ConditionSettingsMap and compares, hashes and clones the object by that map
 * alone. The map is handed out directly by getConditionSettingsMap, and clone gives the copy a map
 * of its own.
 */
package de.gallanix.cadenza.core.usermanagement.groupdata;

import de.gallanix.cadenza.core.usermanagement.ConditionSettingsMap;
import de.gallanix.cadenza.core.usermanagement.IConditionSettingsMap;
import de.gallanix.cadenza.core.usermanagement.IConditionSettingsProvider;
import de.gallanix.lib.basics.IPublicCloneable;
import net.gallanix.commons.core.exception.UnreachableCodeReachedException;


/**
 * The Cadenza-specific data of a user group: its condition settings.
 */
public class CadenzaGroupData implements IConditionSettingsProvider, Cloneable, IPublicCloneable {

  /**
   * Not final because clone puts a copied map into the clone.
   */
  private ConditionSettingsMap conditionSettingsMap = new ConditionSettingsMap();

  @Override
  public IConditionSettingsMap getConditionSettingsMap() {
    return conditionSettingsMap;
  }

  /**
   * The condition settings are copied, so changes to the clone do not reach this instance.
   */
  @Override
  public CadenzaGroupData clone() {
    try {
      final CadenzaGroupData clone = (CadenzaGroupData) super.clone();
      // super.clone copies only the reference, so the map is cloned separately.
      clone.conditionSettingsMap = conditionSettingsMap.clone();
      return clone;
    }
    catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so Object.clone does not throw here.
      throw new UnreachableCodeReachedException(e);
    }
  }

  @Override
  public boolean equals(Object object) {
    // Equality rests on the map alone; instanceof lets subclasses compare equal too.
    return object instanceof CadenzaGroupData
        && conditionSettingsMap.equals(((CadenzaGroupData) object).conditionSettingsMap);
  }

  @Override
  public int hashCode() {
    return conditionSettingsMap.hashCode();
  }

  @Override
  public String toString() {
    // Lists the condition names only, not their settings.
    return "CadenzaGroupData: " + java.util.Arrays.toString(conditionSettingsMap.getConditionNames()); //$NON-NLS-1$
  }
}
