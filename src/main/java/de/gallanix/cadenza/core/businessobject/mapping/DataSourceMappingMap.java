/*
 * Maps each data source name to its attribute mapping list, in insertion order, and answers a
 * single-mapping lookup through the named source's list.
 */
package de.gallanix.cadenza.core.businessobject.mapping;

import net.gallanix.commons.core.util.Ensure;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSourceMappingMap implements IDataSourceMappingMap {

  private final Map<String, IAttributeMappingList> mappingLists = new LinkedHashMap<String, IAttributeMappingList>();

  public boolean containsDataSource(String dataSourceName) {
    return mappingLists.containsKey(dataSourceName);
  }

  /**
   * A name already present gets its list replaced but keeps its first position in
   * getDataSourceNames, because LinkedHashMap keeps the original order when a key is put again.
   */
  public void addDataSourceAttributeMapping(String dataSourceName, IAttributeMappingList mappingList) {
    Ensure.ensureArgumentNotNull(dataSourceName);
    Ensure.ensureArgumentNotNull(mappingList);
    mappingLists.put(dataSourceName, mappingList);
  }

  @Override
  public String[] getDataSourceNames() {
    return mappingLists.keySet().toArray(new String[mappingLists.size()]);
  }

  @Override
  public IAttributeMappingList getAttributeMappingList(String dataSourceName) {
    return mappingLists.get(dataSourceName);
  }

  @Override
  public IAttributeMapping getAttributeMapping(String dataSourceName, String attributeName) {
    final IAttributeMappingList mappingList = getAttributeMappingList(dataSourceName);
    // An unknown data source gives null instead of failing; e.g. asking for ("x", "a") when no
    // list was added under "x" returns null without touching any list.
    return mappingList == null ? null : mappingList.getAttributeMapping(attributeName);
  }
}
