/*
 * Static helpers that turn an array of table attributes into lookup maps. Each map is keyed by one
 * display property of the attributes, and an empty array gives an empty map.
 */
package de.gallanix.cadenza.core.businessobject;

import java.util.HashMap;
import java.util.Map;

public class CadenzaObjectTableAttributeUtilities {

  public static Map<String, String> getShortNamesByColumnName(ICadenzaObjectTableAttribute[] cadenzaObjectTableAttributes) {
    Map<String, String> shortNamesByColumnName = new HashMap<String, String>();
    for (ICadenzaObjectTableAttribute cadenzaObjectTableAttribute : cadenzaObjectTableAttributes) {
      // If logical names repeat, the last attribute wins. A null short name is stored as a null
      // value.
      shortNamesByColumnName.put(cadenzaObjectTableAttribute.getLogicalName(), cadenzaObjectTableAttribute.getShortName());
    }
    return shortNamesByColumnName;
  }

  public static Map<String, String> getDescriptionByPrintName(ICadenzaObjectTableAttribute[] cadenzaObjectTableAttributes) {
    Map<String, String> descriptionByPrintName = new HashMap<String, String>();
    for (ICadenzaObjectTableAttribute cadenzaObjectTableAttribute : cadenzaObjectTableAttributes) {
      // Keyed by print name, so attributes sharing a print name collide and the last one wins. A
      // null print name becomes the HashMap's null key.
      descriptionByPrintName.put(cadenzaObjectTableAttribute.getPrintName(), cadenzaObjectTableAttribute.getDescription());
    }
    return descriptionByPrintName;
  }
}
