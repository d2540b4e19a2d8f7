package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.businessobject.mapping.IDataSourceMappingMap;

import java.io.Serializable;

public interface ICadenzaObjectAttributeList extends Serializable {

  /**
   * Returns the table attributes that give logical attribute names for table.
   */
  ICadenzaObjectTableAttribute[] getTableAttributes();

  /**
   * Returns null when no attribute has this name.
   */
  ICadenzaObjectTableAttribute getAttribute(String attributeName);

  /**
   * Returns true if and only if an attribute with this attribute name is contained in this list.  
   */
  boolean containsAttribute(String attributeName);

  /**
   * Returns the mapping between logical attribute names and physical attribute names.
   */
  IDataSourceMappingMap getDataSourceMappingMap();
}
