/*
 * Wraps one row of values together with the object type it belongs to, and defines size, equality
 * and hashing over both so that rows can be compared or used as hash keys.
 */
package de.gallanix.cadenza.core.result.operations;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.lib.tools.object.ObjectArray;

import net.gallanix.commons.core.util.ObjectUtilities;

public class TableResultRow implements ITableResultRow {

  private final ObjectArray row;
  private final ICadenzaObjectType cadenzaObjectType;

  public TableResultRow(ObjectArray row, ICadenzaObjectType cadenzaObjectType) {

    this.row = row;
    this.cadenzaObjectType = cadenzaObjectType;
  }

  @Override
  public ICadenzaObjectType getCadenzaObjectType() {
    return cadenzaObjectType;
  }

  @Override
  public ObjectArray getRow() {
    return row;
  }

  @Override
  public int getSize() {
    // The size counts one for the row itself plus one for each value, so a null row or a null
    // array gives 1 and a three-value row gives 4.
    int size = 1;
    if (row != null && row.toArray() != null) {
      size += row.toArray().length;
    }
    return size;
  }

  @Override
  public int hashCode() {
    // The row must be non-null here, while a null type adds nothing to the hash.
    int hashCode = row.hashCode();
    if (cadenzaObjectType != null) {
      hashCode += cadenzaObjectType.hashCode();
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj != null && obj instanceof TableResultRow) {
      TableResultRow tableResultRow = (TableResultRow) obj;
      if (!ObjectUtilities.equals(cadenzaObjectType, tableResultRow.getCadenzaObjectType())) {
        return false;
      }
      return ObjectUtilities.equals(getRow(), tableResultRow.getRow());
    }

    return false;
  }
}
