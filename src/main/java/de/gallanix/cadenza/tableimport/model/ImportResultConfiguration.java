/*
 * Bundles the object types offered for an import result with a TableImportConfiguration built from
 * the minimum column count and the bookmarks flag. The object type array must be non-null and is
 * kept by reference, not copied.
 */
package de.gallanix.cadenza.tableimport.model;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;

import net.gallanix.commons.core.util.Ensure;

public class ImportResultConfiguration {

  private final TableImportConfiguration tableImportConfiguration;
  private final ICadenzaObjectType[] objectTypes;

  public ImportResultConfiguration(int minColumnCount, boolean bookMarksEnabled, ICadenzaObjectType[] objectTypes) {
    Ensure.ensureArgumentNotNull(objectTypes);
    tableImportConfiguration = new TableImportConfiguration(minColumnCount, bookMarksEnabled);
    this.objectTypes = objectTypes;
  }

  public ICadenzaObjectType[] getObjectTypes() {
    return objectTypes;
  }

  public TableImportConfiguration getTableImportConfiguration() {
    return tableImportConfiguration;
  }
}
