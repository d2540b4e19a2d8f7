/*
 * A serializable, mutable table row that holds the caller's list without copying it, so edits
 * through this row and through that list affect each other. Equality and hash code come from the
 * list contents, so a row changed while stored in a hash-based collection gets a new hash code.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.collection.CollectionUtilities;

import java.io.Serializable;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class TableModelRow implements Serializable {

  private final List<Object> values;
  
  public TableModelRow(List<Object> values) {
    Ensure.ensureArgumentNotNull(values);
    this.values = values;
  }
  
  public List<Object> getValues() {
    return values;
  }
  
  public Object getValue(int index) {
    return values.get(index);
  }
  
  @Override
  public boolean equals(Object object) {
    if (!(object instanceof TableModelRow)) {
      return false;
    }
    TableModelRow other = (TableModelRow) object;
    return values.equals(other.values);
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  public void setValue(int columnIndex, Object value) {
    values.set(columnIndex, value);  
  }

  public void addValue(Object value) {
    values.add(value);
  }

  public int size() {
    return values.size();
  }

  public void insertValue(int columnIndex, String value) {
    values.add(columnIndex, value);
  }

  /**
   * Trims from the end or pads with nulls until the row has exactly columnCount values. Example:
   * with 5 values, setSize(3) removes indices 4 and 3, and setSize(7) appends two nulls.
   */
  public void setSize(int columnCount) {
    while (values.size() > columnCount) {
      values.remove(values.size() - 1);
    }
    while (values.size() < columnCount) {
      values.add(null);
    }
  }
  
  @Override
  public String toString() {
    return "TableModelRow{" + CollectionUtilities.getRepresentation(values) + "}"; 
  }
}
