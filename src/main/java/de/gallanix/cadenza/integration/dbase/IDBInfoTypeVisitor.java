/*
 * Callback interface for DBInfoType.accept: each constant calls exactly one of these methods,
 * passing itself, so implementations handle one case per type.
 */
package de.gallanix.cadenza.integration.dbase;

public interface IDBInfoTypeVisitor {

  public void visitString(final DBInfoType type);

  public void visitDate(final DBInfoType type);

  public void visitInteger(final DBInfoType type);

  public void visitDouble(final DBInfoType type);

  public void visitBoolean(final DBInfoType type);

  public void visitLong(final DBInfoType type);

  public void visitFloat(final DBInfoType type);
}
