/*
 * Keeps the table attributes of an object type in insertion order and indexes them by logical name
 * for lookup. It also carries the mapping map supplied at construction. Attributes are only ever
 * added, through addTableAttribute, which updates both collections together.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.businessobject.mapping.DataSourceMappingMap;
import de.gallanix.cadenza.core.businessobject.mapping.IDataSourceMappingMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ICadenzaObjectAttributeList implementation holding its items.
 */
public class CadenzaObjectAttributeList implements ICadenzaObjectAttributeList {

  /**
   * Holds every added attribute, including ones with a repeated logical name.
   */
  private final List<ICadenzaObjectTableAttribute> tableAttributes = new ArrayList<ICadenzaObjectTableAttribute>();
  /**
   * If two attributes share a logical name, the later one replaces the earlier here, while both
   * stay in tableAttributes.
   */
  private final Map<String, ICadenzaObjectTableAttribute> attributesByName = new HashMap<String, ICadenzaObjectTableAttribute>();
  private final IDataSourceMappingMap dataSourceMappingMap;

  public CadenzaObjectAttributeList() {
    // The no-argument form starts with a new, empty DataSourceMappingMap.
    this(new DataSourceMappingMap());
  }

  public CadenzaObjectAttributeList(IDataSourceMappingMap dataSourceMappingMap) {
    this.dataSourceMappingMap = dataSourceMappingMap;
  }

  public void addTableAttribute(ICadenzaObjectTableAttribute cadenzaObjectTableAttribute) {
    tableAttributes.add(cadenzaObjectTableAttribute);
    attributesByName.put(cadenzaObjectTableAttribute.getLogicalName(), cadenzaObjectTableAttribute);
  }

  @Override
  public ICadenzaObjectTableAttribute[] getTableAttributes() {
    // Builds a new array on each call, so changing the returned array does not change this list.
    return tableAttributes.toArray(new ICadenzaObjectTableAttribute[tableAttributes.size()]);
  }

  @Override
  public boolean containsAttribute(String attributeName) {
    return attributesByName.containsKey(attributeName);
  }

  @Override
  public ICadenzaObjectTableAttribute getAttribute(String attributeName) {
    // Returns null for a name that was never added.
    return attributesByName.get(attributeName);
  }

  @Override
  public IDataSourceMappingMap getDataSourceMappingMap() {
    return dataSourceMappingMap;
  }

}
