/*
 * Visitor with one callback per table import type, dispatched by TableImportType.accept.
 */
package de.gallanix.cadenza.tableimport.model;

public interface ITableImportTypeVisitor {

  void visitCsv(TableImportType type);

  void visitExcel(TableImportType type);

}
