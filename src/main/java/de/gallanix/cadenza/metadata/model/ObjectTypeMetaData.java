/*
 * Maps object type keys to display names, used as a print name provider extension.
 */
package de.gallanix.cadenza.metadata.model;

import de.gallanix.cadenza.core.repository.extensions.IObjectTypePrintNameProviderExtension;

import java.util.HashMap;
import java.util.Map;

public class ObjectTypeMetaData implements IObjectTypePrintNameProviderExtension {

  private final Map printNames = new HashMap();

  public void addObjectType(String objectType, String printName) {
    printNames.put(objectType, printName);
  }

  public boolean containsType(String objectType) {
    return printNames.containsKey(objectType);
  }

  public String getPrintName(String objectType) {
    String printName = (String)printNames.get(objectType);
    // Unknown types, or ones added with a null name, return the type key itself as their print
    // name.
    if (printName == null) {
      return objectType;
    }
    return printName;
  }
}
