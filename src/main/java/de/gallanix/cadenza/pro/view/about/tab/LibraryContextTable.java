/*
 * Table over a LibraryContextTableModel with a row sorter attached, so rows can be sorted by
 * clicking a column header.
 */
package de.gallanix.cadenza.pro.view.about.tab;

import javax.swing.JTable;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class LibraryContextTable extends JTable {

  private static final long serialVersionUID = 1L;

  public LibraryContextTable(LibraryContextTableModel tableModel) {
    super(tableModel);
    TableRowSorter<TableModel> tableRowSorter = new TableRowSorter<TableModel>(tableModel);
    setRowSorter(tableRowSorter);
  }
}
