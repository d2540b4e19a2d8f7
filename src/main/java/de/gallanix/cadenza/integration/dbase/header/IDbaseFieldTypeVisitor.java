/*
 * Callbacks for DbaseFieldType.accept: each constant calls exactly one of these methods and passes
 * itself, so an implementation must cover every type.
 */
package de.gallanix.cadenza.integration.dbase.header;

public interface IDbaseFieldTypeVisitor {

  void visitString(DbaseFieldType type);

  void visitDate(DbaseFieldType type);

  void visitInteger(DbaseFieldType type);

  void visitDouble(DbaseFieldType type);

  void visitBoolean(DbaseFieldType type);

  void visitLong(DbaseFieldType type);

  void visitFloat(DbaseFieldType type);

}
