/*
 * In-memory registry of generic object types, keyed by each type's technical name.
 */
package de.gallanix.cadenza.core.businessobject;

import java.util.HashMap;
import java.util.Map;

public class CadenzaObjectTypeList implements ICadenzaObjectTypeList {

  private final Map<String, IGenericCadenzaObjectType> map = new HashMap<String, IGenericCadenzaObjectType>();

  @Override
  public void add(IGenericCadenzaObjectType businessObjectType) {
    // Adding a type whose name is already present replaces the earlier entry, so getSize counts
    // distinct names.
    map.put(businessObjectType.getName(), businessObjectType);
  }

  @Override
  public int getSize() {
    return map.size();
  }

  @Override
  public IGenericCadenzaObjectType getCadenzaObjectTypeReference(String name) {
    return map.get(name);
  }
  @Override
  public IGenericCadenzaObjectType[] getAll() {
    // The order of the array follows HashMap iteration and is not defined.
    return map.values().toArray(new IGenericCadenzaObjectType[map.size()]);
  }
}
