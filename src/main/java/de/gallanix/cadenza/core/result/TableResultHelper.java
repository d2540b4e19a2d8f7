/*
 * Read-only helper over one table result that resolves columns by logical name and derives views
 * of the result's Swing table model. Name lookups go through getColumnIndexByName, a linear scan
 * of the column attributes that returns -1 when nothing matches. The view methods wrap the
 * underlying model in delegating, projecting or formatting models to rename columns to logical or
 * print names, keep only visible columns, or apply format patterns. Key, geo-reference and
 * distinct-value helpers read the result's metadata and data to answer per-row or per-column
 * questions.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.result.attributes.IKeyAttributeProvider;
import de.gallanix.lib.attribute.IAtomicAttributeDescription;
import de.gallanix.lib.common.model.table.DelegatingTableModel;
import de.gallanix.lib.common.model.table.FormattingTableModel;
import de.gallanix.lib.common.model.table.ProjectionTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.table.NullRowFilter;
import de.gallanix.lib.table.Table;
import de.gallanix.lib.table.TableOperations;
import de.gallanix.lib.tools.object.ObjectArray;

import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class TableResultHelper implements IColumnAttributeProvider, IKeyAttributeProvider {

  /**
   * The only state; every method queries it at call time instead of caching column information.
   */
  private final ITableResult result;

  public TableResultHelper(ITableResult result) {
    Ensure.ensureArgumentNotNull(result);
    this.result = result;
  }

  public int getColumnIndexByName(String logicalColumnName) {
    Ensure.ensureArgumentNotNull(logicalColumnName);
    // The scan compares logical names, not print names, and the first match wins. For columns [id,
    // name, id], the name "id" gives 0 and "x" gives -1.
    for (int columnIndex = 0; columnIndex < result.getColumnCount(); columnIndex++) {
      if (logicalColumnName.equals(result.getColumnAttribute(columnIndex).getName())) {
        return columnIndex;
      }
    }
    return -1;
  }

  public boolean containsAttributesInCadenzaObjectType(String[] requiredAttributes) {
    // An empty array yields true, and the first missing name ends the check.
    for (String element : requiredAttributes) {
      if (!containsAttributeInCadenzaObjectType(element)) {
        return false;
      }
    }
    return true;
  }

  public boolean containsAttributeInCadenzaObjectType(String attrName) {
    // Checks the object type's attribute list, which is separate from this result's columns;
    // containsAttributeInTable checks the columns instead.
    return result.getCadenzaObjectType().getAttributeList().containsAttribute(attrName);
  }

  public boolean containsAttributeInTable(String attrName) {
    return getColumnIndexByName(attrName) != -1;
  }

  public Object getAttributeValue(int rowIndex, String logicalName) {
    ICadenzaObjectAttributeList cadenzaObjectAttributeList = result.getCadenzaObjectType().getAttributeList();
    ICadenzaObjectTableAttribute attribute = cadenzaObjectAttributeList.getAttribute(logicalName);
    // Attributes known to the object type compute their own value from the result and row. Only
    // other names fall back to reading the model cell in the column found by logical name.
    if (attribute != null) {
      return attribute.getValue(result, rowIndex);
    }
    else {
      int columnIndex = getColumnIndexByName(logicalName);
      return result.getTableModel().getValueAt(rowIndex, columnIndex);
    }
  }
  
  public String getColumnName(int columnIndex) {
    return result.getColumnAttribute(columnIndex).getName();
  }

  public String getPrintName(int columnIndex) {
    return result.getColumnAttribute(columnIndex).getPrintName();
  }

  public String getPrintName(String logicalName) {
    int columnIndex = getColumnIndexByName(logicalName);
    // Turns a -1 lookup into an IllegalArgumentException that names the missing logical name.
    if (columnIndex == -1) {
      throw new IllegalArgumentException("No such logical name: '" + logicalName + "'");
    }
    return getPrintName(columnIndex);
  }

  public boolean hasLogicalColumnName(String logicalName) {
    return getColumnIndexByName(logicalName) != -1;
  }

  public int calculateUniqueRowCount(int[] columnIndices) {
    // Each row's selected cells are wrapped in an ObjectArray, so the count depends on how
    // ObjectArray defines equals and hashCode. With element-wise equality, rows (A,1), (A,2),
    // (A,1) give 2 for both columns and 1 for the first column alone.
    Set<ObjectArray<Object>> uniqueKeys = new HashSet<ObjectArray<Object>>();
    TableModel tableModel = result.getTableModel();
    for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); rowIndex++) {
      uniqueKeys.add(TableUtilities.getRowAsObjectArray(tableModel, rowIndex, columnIndices));
    }
    return uniqueKeys.size();
  }

  public TableModel getLogicalNameTableModel() {
    return getLogicalNameTableModel(result.getTableModel());
  }

  private TableModel getLogicalNameTableModel(TableModel sourceTableModel) {
    // Only getColumnName is overridden, so values and counts come from whatever
    // DelegatingTableModel reads from the source.
    return new DelegatingTableModel(sourceTableModel) {
      @Override
      public String getColumnName(int columnIndex) {
        return TableResultHelper.this.getColumnName(columnIndex);
      }
    };
  }

  public TableModel getPrintNameTableModel() {
    // Uses the same wrapping but shows print names, so code that looks up columns by logical name
    // needs the logical-name view.
    return new DelegatingTableModel(result.getTableModel()) {
      @Override
      public String getColumnName(int columnIndex) {
        return TableResultHelper.this.getPrintName(columnIndex);
      }
    };
  }

  public IColumnAttribute[] getColumnAttributes() {
    IColumnAttribute[] columns = new IColumnAttribute[result.getColumnCount()];
    for (int i = 0; i < columns.length; i++) {
      columns[i] = result.getColumnAttribute(i);
    }
    return columns;
  }

  public String[] getPrintNames() {
    // Holds one entry per column in index order, including invisible columns.
    String[] names = new String[result.getColumnCount()];
    for (int columnIndex = 0; columnIndex < result.getColumnCount(); columnIndex++) {
      names[columnIndex] = getPrintName(columnIndex);
    }
    return names;
  }

  public boolean isKeyAttributed() {
    return result.getMetaData().getKeyAttributeDescription() != null;
  }

  public Object[] getKeyAttributeValues(int rowIndex) {
    // Reads the key description directly, so isKeyAttributed should be checked first. Each key
    // part is resolved by name in the raw table model through TableUtilities.getColumnIndex, and
    // values are returned in key-part order.
    IKeyAttributeDescription keyAttributeDescription = result.getMetaData().getKeyAttributeDescription();
    IAtomicAttributeDescription[] keyAttributeDescriptionArray = keyAttributeDescription.getAtomicAttributeDescriptions();
    Object[] keyAttribute = new Object[keyAttributeDescriptionArray.length];
    TableModel tableModel = result.getTableModel();
    for (int i = 0; i < keyAttributeDescriptionArray.length; i++) {
      String atomicKeyAttributeName = keyAttributeDescriptionArray[i].getName();
      int columnIndex = TableUtilities.getColumnIndex(tableModel, atomicKeyAttributeName);
      keyAttribute[i] = tableModel.getValueAt(rowIndex, columnIndex);
    }
    return keyAttribute;
  }

  /**
   * Static so that it works on any column attribute list; the instance overload passes the result
   * itself. The returned names keep column order.
   */
  public static String[] getVisibleColumnNames(IColumnAttributeList attributeList) {
    final List<String> visibleColumNames = new ArrayList<String>();
    for (int index = 0; index < attributeList.getColumnCount(); index++) {
      if (attributeList.getColumnAttribute(index).isVisible()) {
        visibleColumNames.add(attributeList.getColumnAttribute(index).getName());
      }
    }
    return visibleColumNames.toArray(new String[visibleColumNames.size()]);
  }

  public String[] getVisibleColumnNames() {
    return getVisibleColumnNames(result);
  }

  public TableModel getVisibleColumnPrintNameTableModel() {
    return getVisibleColumnPrintNameTableModel(result.getTableModel());
  }

  public TableModel getVisibleColumnPrintNameTableModel(TableModel sourceTableModel) {
    // The logical-name layer comes first because ProjectionTableModel is given logical names, and
    // the outer wrapper maps each projected name back to its print name. For columns [id hidden,
    // name visible], the result is a one-column model titled with the print name of name.
    final TableModel logicalNameTableModel = getLogicalNameTableModel(sourceTableModel);
    final ProjectionTableModel visibleColumnTableModel = new ProjectionTableModel(logicalNameTableModel,
        Arrays.asList(getVisibleColumnNames()));
    return new DelegatingTableModel(visibleColumnTableModel) {
      @Override
      public String getColumnName(int columnIndex) {
        return TableResultHelper.this.getPrintName(visibleColumnTableModel.getColumnName(columnIndex));
      }
    };
  }

  public String[] getLogicalColumnNames() {
    String[] columnNames = new String[result.getColumnCount()];
    for (int index = 0; index < columnNames.length; index++) {
      columnNames[index] = getColumnName(index);
    }
    return columnNames;
  }

  public String[] getInvisibleLogicalColumnNames() {
    // The complement of getVisibleColumnNames, taken over the same column attributes.
    final List<String> invisibleColumnNames = new ArrayList<String>();
    for (int index = 0; index < result.getColumnCount(); index++) {
      if (!result.getColumnAttribute(index).isVisible()) {
        invisibleColumnNames.add(result.getColumnAttribute(index).getName());
      }
    }
    return invisibleColumnNames.toArray(new String[invisibleColumnNames.size()]);
  }

  public IColumnAttribute getColumnAttribute(String logicalColumName) {
    int columnIndex = getColumnIndexByName(logicalColumName);
    return result.getColumnAttribute(columnIndex);
  }

  public int getNorthCoordinateColumnIndex() {
    // Without geo-reference metadata both coordinate lookups return -1, the same value as when a
    // named coordinate column is absent.
    GeoReference geoReference = result.getMetaData().getGeoReference();
    if (geoReference == null) {
      return -1;
    }
    return getColumnIndexByName(geoReference.getNorthAttributeName());
  }

  public int getEastCoordinateColumnIndex() {
    GeoReference geoReference = result.getMetaData().getGeoReference();
    if (geoReference == null) {
      return -1;
    }
    return getColumnIndexByName(geoReference.getEastAttributeName());
  }

  public String[] getNumericLogicalColumnNames() {
    final List<String> columnNames = new ArrayList<String>();
    for (int index = 0; index < result.getColumnCount(); index++) {
      if (result.getColumnAttribute(index).getType().isNumeric()) {
        columnNames.add(getColumnName(index));
      }
    }
    return columnNames.toArray(new String[columnNames.size()]);
  }

  public TableModel getFormattedTableModel() {
    TableModel tableModel = result.getTableModel();
    int columnCount = result.getColumnCount();
    String[] formatPatterns = new String[columnCount];
    // Null and empty patterns count as no pattern, and the model is wrapped only if at least one
    // column has a real pattern. For example, [null, "", "#,##0.00"] triggers wrapping, while
    // [null, ""] returns the raw model.
    boolean formatPatternsProvided = false;
    for (int i = 0; i < columnCount; i++) {
      IColumnAttribute columnAttribute = result.getColumnAttribute(i);
      formatPatterns[i] = columnAttribute.getFormatPattern();
      if (formatPatterns[i] != null && !"".equals(formatPatterns[i])) {
        formatPatternsProvided = true;
      }
    }
    if (formatPatternsProvided) {
      // All patterns, including null or empty ones, are passed to getDefaultFormats, which decides
      // per column what to use where no pattern is set.
      Format[] formats = FormattingTableModel.getDefaultFormats(tableModel, formatPatterns);
      FormattingTableModel formattingTableModel = new FormattingTableModel(tableModel);
      formattingTableModel.setFormat(formats);
      tableModel = formattingTableModel;
    }
    return tableModel;
  }

  public int[] getKeyAttributeIndices() {
    IKeyAttributeDescription keyAttributeDescription = result.getMetaData().getKeyAttributeDescription();
    // With no key description this returns an empty array; isKeyAttributed reports the same
    // condition.
    if (keyAttributeDescription == null) {
      return new int[0];
    }
    IAtomicAttributeDescription[] atomicAttributeDescriptions = keyAttributeDescription.getAtomicAttributeDescriptions();
    int[] atomicAttributeIndices = new int[atomicAttributeDescriptions.length];
    for (int i = 0; i < atomicAttributeDescriptions.length; i++) {
      IAtomicAttributeDescription atomicAttributeDescription = atomicAttributeDescriptions[i];
      // A key part with no matching column gets -1 at its position, so the array always has one
      // entry per key part.
      atomicAttributeIndices[i] = getColumnIndexByName(atomicAttributeDescription.getName());
    }
    return atomicAttributeIndices;
  }

  public Object[] getDistinctValues(String attributeName) {
    List<String> attributeNameAsList = new ArrayList<String>();
    attributeNameAsList.add(attributeName);
    // The projection leaves just the requested column, which is why the following operations
    // address index 0.
    TableModel singleColumn = new ProjectionTableModel(getLogicalNameTableModel(), attributeNameAsList);
    Table table = new Table(singleColumn);
    // Filtering by NullRowFilter on column 0 happens before distinct, so duplicates are removed
    // only among the rows that remain.
    table = TableOperations.filterRows(table, new NullRowFilter(0));
    table = TableOperations.distinct(table, 0);
    return TableOperations.getColumnValues(table, 0);
  }

}
