/*
 * Closed set of import types, CSV and Excel, each an anonymous subclass that calls its own visitor
 * method, so callers can branch on the type without instanceof checks.
 */
package de.gallanix.cadenza.tableimport.model;

import java.util.ArrayList;
import java.util.List;

public abstract class TableImportType {

  /**
   * Declared before CSV and EXCEL because static fields initialize in textual order and each
   * constructor adds itself here; placed after them, it would still be null.
   */
  private static final List ALL = new ArrayList();

  public static final TableImportType CSV = new TableImportType("CSV-Datei") {
    @Override
    public void accept(ITableImportTypeVisitor visitor) {
      visitor.visitCsv(this);
    }
  };
  public static final TableImportType EXCEL = new TableImportType("Excel-Datei") {
    @Override
    public void accept(ITableImportTypeVisitor visitor) {
      visitor.visitExcel(this);
    }
  };

  private final String printName;

  private TableImportType(String printName) {
    this.printName = printName;
    ALL.add(this);
  }

  public abstract void accept(ITableImportTypeVisitor visitor);

  public String getPrintName() {
    return printName;
  }

  public static TableImportType[] getAll() {
    // Returns a new array in creation order, CSV then EXCEL, so callers cannot change the list
    // itself.
    return (TableImportType[]) ALL.toArray(new TableImportType[ALL.size()]);
  }
}
