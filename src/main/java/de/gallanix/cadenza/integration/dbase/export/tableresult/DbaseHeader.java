/*
 * Holds field descriptors in a list, so each field's column index is its position in the order it
 * was added.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.integration.dbase.header.DbaseFieldDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine veränderbare Dbf Header Beschreibung
 * 
 */
public class DbaseHeader extends AbstractDbaseHeader {
  /**
   * Package-private and mutable, so code in this package can change the columns directly.
   */
  List<DbaseFieldDescriptor> fields = new ArrayList<>();

  @Override
  public int getColumnCount() {
    return fields.size();
  }

  @Override
  public DbaseFieldDescriptor getFieldDescriptor(int index) {
    return fields.get(index);
  }

  /**
   * Appends without checking for a null or duplicate field.
   */
  public void addFieldDescriptor(DbaseFieldDescriptor newField) {
    fields.add(newField);
  }
}
