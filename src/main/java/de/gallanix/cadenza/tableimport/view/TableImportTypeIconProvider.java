/*
 * Maps a table import type to its file format icon by visiting the type. getIcon builds a fresh
 * visitor for each lookup, so the icon field is never shared between calls.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.pro.icon.FileFormatIconResources;
import de.gallanix.cadenza.tableimport.model.ITableImportTypeVisitor;
import de.gallanix.cadenza.tableimport.model.TableImportType;

import javax.swing.Icon;

public class TableImportTypeIconProvider implements ITableImportTypeVisitor {

  /**
   * Null until the type's accept calls a visit method.
   */
  private Icon icon;

  private TableImportTypeIconProvider() {
  }

  public void visitCsv(TableImportType type) {
    icon = FileFormatIconResources.CSV_ICON;
  }

  public void visitExcel(TableImportType type) {
    icon = FileFormatIconResources.EXCEL_ICON;
  }

  public static Icon getIcon(TableImportType importType) {
    final TableImportTypeIconProvider visitor = new TableImportTypeIconProvider();
    importType.accept(visitor);
    return visitor.icon;
  }
}
