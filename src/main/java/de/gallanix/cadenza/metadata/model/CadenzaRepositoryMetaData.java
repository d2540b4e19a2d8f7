/*
 * Holds repository metadata as three containers created once per instance: filters by module name,
 * filters by keyword, and object type print names; getters return the same instances so callers
 * fill them in place.
 */
package de.gallanix.cadenza.metadata.model;

public class CadenzaRepositoryMetaData {

  private final RepositoryItemFilterMap inModuleNameFilterMap;
  private final RepositoryItemFilterMap keyWordFilterMap;
  private final ObjectTypeMetaData objectTypeMetaData;

  public CadenzaRepositoryMetaData() {
    inModuleNameFilterMap = new RepositoryItemFilterMap();
    keyWordFilterMap = new RepositoryItemFilterMap();
    objectTypeMetaData = new ObjectTypeMetaData();
  }

  public RepositoryItemFilterMap getInModuleNameFilterMap() {
    return inModuleNameFilterMap;
  }

  public RepositoryItemFilterMap getKeyWordFilterMap() {
    return keyWordFilterMap;
  }

  public ObjectTypeMetaData getObjectTypeMetaData() {
    return objectTypeMetaData;
  }
}
