/*
 * Derives header size, record size and field-name lookup from the column count and field
 * descriptors that subclasses supply, so a subclass only has to define its columns.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.integration.dbase.header.DbaseFieldDescriptor;
import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;

/**
 * DBF Header Informationen welche anhand der Spalten berechnet werden
 */
public abstract class AbstractDbaseHeader implements IDbaseHeader {

  @Override
  public final int getHeaderByteCount() {
    // One 32-byte block per field plus one 32-byte leading block, plus the terminator byte; for 3
    // columns this gives (3 + 1) * 32 + 1 = 129.
    return (getColumnCount() + 1) * 32 + 1;
  }

  @Override
  public final int calculateRecordByteCount() {
    int byteCount = 0;
    for (int index = 0; index < getColumnCount(); index++) {
      final DbaseFieldDescriptor field = getFieldDescriptor(index);
      byteCount += field.getLength();
    }
    // For example, fields of length 10 and 20 give 10 + 20 + 1 = 31 bytes per record.
    byteCount++; // add one byte for the deleted flag
    return byteCount;
  }

  @Override
  public final int getColumnIndexByFieldName(String name) {
    for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
      final DbaseFieldDescriptor fieldDescriptor = getFieldDescriptor(columnIndex);
      // Case-sensitive exact match where the first matching column wins; with no match the method
      // returns -1.
      if (fieldDescriptor.getName().equals(name)) {
        return columnIndex;
      }
    }
    return -1;
  }
}
