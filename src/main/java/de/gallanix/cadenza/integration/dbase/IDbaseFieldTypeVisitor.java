/*
 * Receives one callback per DbaseFieldType constant; each constant's accept calls the method named
 * after it and passes itself.
 */
package de.gallanix.cadenza.integration.dbase;

public interface IDbaseFieldTypeVisitor {

  void visitString(DbaseFieldType visitedType);

  void visitDate(DbaseFieldType visitedType);

  void visitInteger(DbaseFieldType visitedType);

  void visitDouble(DbaseFieldType visitedType);

  void visitBoolean(DbaseFieldType visitedType);

  void visitLong(DbaseFieldType visitedType);

  void visitFloat(DbaseFieldType visitedType);

}
