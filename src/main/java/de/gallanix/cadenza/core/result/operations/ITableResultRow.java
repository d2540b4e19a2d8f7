/*
 * Read-only view of one result row, giving its object type, its values as an ObjectArray, and its
 * size.
 */
package de.gallanix.cadenza.core.result.operations;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.lib.tools.object.ObjectArray;

public interface ITableResultRow {

  public ICadenzaObjectType getCadenzaObjectType();

  public ObjectArray getRow();

  public int getSize();
}
