/*
 * Maps each DbaseFieldType to its one-letter dBase type code by visiting it: C for string, D for
 * date, L for boolean and N for all four numeric types. Until a visit occurs, the stored code is
 * the zero char.
 */
package de.gallanix.cadenza.integration.dbase.export;

import de.gallanix.cadenza.integration.dbase.DbaseFieldType;
import de.gallanix.cadenza.integration.dbase.IDbaseFieldTypeVisitor;

public class DbaseFieldTypeEncoder implements IDbaseFieldTypeVisitor {

  private char encoding;

  @Override
  public void visitString(DbaseFieldType visitedType) {
    encoding = 'C';
  }

  @Override
  public void visitDate(DbaseFieldType visitedType) {
    encoding = 'D';
  }

  @Override
  public void visitInteger(DbaseFieldType visitedType) {
    encoding = 'N';
  }

  @Override
  public void visitDouble(DbaseFieldType visitedType) {
    encoding = 'N';
  }

  @Override
  public void visitBoolean(DbaseFieldType visitedType) {
    encoding = 'L';
  }

  @Override
  public void visitLong(DbaseFieldType visitedType) {
    encoding = 'N';
  }

  @Override
  public void visitFloat(DbaseFieldType visitedType) {
    encoding = 'N';
  }

  public char getEncoding() {
    return encoding;
  }

}
