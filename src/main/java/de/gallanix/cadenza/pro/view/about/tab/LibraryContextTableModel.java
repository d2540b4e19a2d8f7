/*
 * Table model with one row per library and four string columns: file name, title, version and
 * vendor. Each of the last three prefers the manifest's Implementation attribute and falls back to
 * the Specification one, so a cell is null when neither is present or the library has no manifest.
 */
package de.gallanix.cadenza.pro.view.about.tab;

import java.util.List;
import java.util.jar.Attributes;

import javax.swing.table.AbstractTableModel;

public final class LibraryContextTableModel extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  /**
   * Header labels in German, indexed by column; their count has to match the 4 returned by
   * getColumnCount.
   */
  String[] columnNames = new String[] { "Bibliothek", "Name", "Version", "Hersteller" };

  private final List<LibraryContext> libraryContexts;

  public LibraryContextTableModel(List<LibraryContext> libraryContexts) {
    this.libraryContexts = libraryContexts;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // Rows are read from the list on each call, so a rowIndex outside the list throws
    // IndexOutOfBoundsException.
    switch (columnIndex) {
    case 0:
      return libraryContexts.get(rowIndex).getName();
    case 1: {
      // E.g. a manifest with only Specification-Title: Foo shows Foo; when both titles are
      // present, Implementation-Title wins.
      Object value = getAttributeValueFromManifest(libraryContexts.get(rowIndex),
          Attributes.Name.IMPLEMENTATION_TITLE.toString());
      if (value != null) {
        return value;
      }
      return getAttributeValueFromManifest(libraryContexts.get(rowIndex),
          Attributes.Name.SPECIFICATION_TITLE.toString());
    }
    case 2: {
      Object value = getAttributeValueFromManifest(libraryContexts.get(rowIndex),
          Attributes.Name.IMPLEMENTATION_VERSION.toString());
      if (value != null) {
        return value;
      }
      return getAttributeValueFromManifest(libraryContexts.get(rowIndex),
          Attributes.Name.SPECIFICATION_VERSION.toString());
    }
    case 3: {
      Object value = getAttributeValueFromManifest(libraryContexts.get(rowIndex),
          Attributes.Name.IMPLEMENTATION_VENDOR.toString());
      if (value != null) {
        return value;
      }
      return getAttributeValueFromManifest(libraryContexts.get(rowIndex),
          Attributes.Name.SPECIFICATION_VENDOR.toString());
    }
    default:
      // Any column index outside 0 to 3 is rejected here, as in getColumnName and getColumnClass.
      throw new RuntimeException();
    }
  }

  private Object getAttributeValueFromManifest(LibraryContext libraryContext, String string) {
    return libraryContext.getAttributeValue(string);
  }

  @Override
  public int getRowCount() {
    return libraryContexts.size();
  }

  @Override
  public int getColumnCount() {
    return 4;
  }

  @Override
  public String getColumnName(int columnIndex) {
    // Only the upper bound is checked; a negative index fails in the array access instead.
    if (columnIndex < columnNames.length) {
      return columnNames[columnIndex];
    }
    throw new RuntimeException();
  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
    // Every column is String, so the row sorter compares cells as text.
    switch (columnIndex) {
    case 0:
    case 1:
    case 2:
    case 3:
      return String.class;
    default:
      throw new RuntimeException();
    }
  }
}
