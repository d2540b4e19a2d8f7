/*
 * Wraps plain row arrays into a DefaultTableResult: one ColumnAttribute per column, a
 * DefaultTableModel over the data, an undefined object type, fixed metadata and no sub-results.
 */
package de.gallanix.cadenza.core.testing;

import de.gallanix.cadenza.core.businessobject.UndefinedCadenzaObjectType;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.lib.attribute.AttributeType;
import net.gallanix.commons.core.util.Ensure;

import javax.swing.table.DefaultTableModel;

/**
 * Builds table results from plain rows, for demos and tests.
 */
public class TableResultTestData {

  /**
   * The arrays describe the columns in the order of the values in each data row.
   */
  public static ITableResult createTableResult(
      String[] printNames,
      String[] columnNames,
      AttributeType[] attributeTypes,
      Object[][] data) {
    // All three column arrays must have the same length.
    Ensure.ensureArgumentEquals(printNames.length, columnNames.length);
    Ensure.ensureArgumentEquals(printNames.length, attributeTypes.length);
    final IColumnAttribute[] columnAttributes = new IColumnAttribute[columnNames.length];
    for (int i = 0; i < columnNames.length; i++) {
      // Note the argument order: column name first, then print name.
      columnAttributes[i] = new ColumnAttribute(columnNames[i], printNames[i], attributeTypes[i]);
    }
    // The model uses the column names as headers; the metadata carries only the fixed name
    // Testdaten.
    return new DefaultTableResult(
        new DefaultTableModel(data, columnNames),
        new UndefinedCadenzaObjectType(),
        columnAttributes,
        new DefaultTableMetaData("Testdaten", null, null, null), //$NON-NLS-1$
        new ITableResult[0],
        new IdentityNameCategorizer());
  }
}
