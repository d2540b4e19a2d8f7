/*
 * Presents a wrapped header with one extra field appended as its last column. The column count and
 * field descriptors are computed from the wrapped header on every call, so later changes to it
 * show through.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.integration.dbase.header.DbaseFieldDescriptor;
import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;

import net.gallanix.commons.core.util.Ensure;

/**
 * Dekorator um einen DBF Header um ein Feld zu erweitern
 * 
 */
public class AddColumnDbaseHeaderDecorator extends AbstractDbaseHeader {

  private final IDbaseHeader decoratedHeader;
  private final DbaseFieldDescriptor additionalField;

  public AddColumnDbaseHeaderDecorator(IDbaseHeader decoratedHeader, DbaseFieldDescriptor additionalField) {
    // Neither argument is checked for null here.
    this.decoratedHeader = decoratedHeader;
    this.additionalField = additionalField;
  }

  @Override
  public int getColumnCount() {
    return decoratedHeader.getColumnCount() + 1;
  }

  @Override
  public DbaseFieldDescriptor getFieldDescriptor(int index) {
    // Only the upper bound is checked. With a wrapped header of 3 columns, index 3 returns the
    // additional field, index 4 is rejected, and a negative index is passed on to the wrapped
    // header.
    Ensure.ensureArgumentTrue("index out of bounds: " + index + ">= " + getColumnCount(), index < getColumnCount());
    return (index < decoratedHeader.getColumnCount())
        ? decoratedHeader.getFieldDescriptor(index)
        : additionalField;
  }
}
