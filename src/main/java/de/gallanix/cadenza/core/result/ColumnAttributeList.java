/*
 * Growable list of column attributes kept in insertion order; a column index is the position in
 * that order.
 */
package de.gallanix.cadenza.core.result;

import java.util.ArrayList;
import java.util.List;

public class ColumnAttributeList implements IColumnAttributeList {

  private final List<IColumnAttribute> attributes = new ArrayList<IColumnAttribute>();

  @Override
  public int getColumnCount() {
    return attributes.size();
  }

  @Override
  public IColumnAttribute getColumnAttribute(int columnIndex) {
    // An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
    return attributes.get(columnIndex);
  }

  public void addColumnAttribute(IColumnAttribute attribute) {
    // Accepts duplicates and null without any check.
    attributes.add(attribute);
  }
}
