package de.gallanix.cadenza.core.businessobject.mapping;

import java.io.Serializable;

/**
 * The attribute mapping lists of a Cadenza object type, one per data source name.
 */
public interface IDataSourceMappingMap extends Serializable {

  /**
   * Names accepted as keys by the lookup methods below.
   */
  public String[] getDataSourceNames();

  /** Returns the mapping list of the data source or <code>null</code> if it has none. */
  public IAttributeMappingList getAttributeMappingList(String dataSourceName);

  /** Returns the mapping of the attribute in the data source or <code>null</code>. */
  public IAttributeMapping getAttributeMapping(String dataSourceName, String attributeName);
}
