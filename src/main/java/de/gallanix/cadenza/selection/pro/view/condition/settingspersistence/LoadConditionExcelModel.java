/*
 * Shared state of the Excel condition import wizard: the chosen file, the columns read from that
 * file's first sheet, the mapping of each key attribute to one column, and a lazily built preview.
 * Setting a file through the file model clears the parsed data and the preview. It then reloads
 * the sheet, preselects a supported column for each key attribute and fires a change event for the
 * pages. The preview turns the mapped columns into key rows and lets the context build the
 * condition table from them. It then separates out the rows that found no match.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.office.excel.IExcelSheet;
import de.gallanix.lib.office.excel.IExcelWorkbook;
import de.gallanix.lib.office.excel.jexcel.JExcelWorkbook;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.lib.tools.object.ObjectArray;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class LoadConditionExcelModel extends AbstractChangeableModel {

  /**
   * The pages bind to this instance, and its change events drive all reloading.
   */
  private FileModel fileModel = new FileModel();
  private LoadConditionExcelData excelData;
  private LoadConditionExcelKeyAttributeList keyAttributes;
  private static final String ALL_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"; //$NON-NLS-1$
  private final ILoadConditionExcelContext context;
  /**
   * Cache for getPreviewData, reset to null whenever the file changes.
   */
  private LoadConditionExcelPreviewData previewData;

  public LoadConditionExcelModel(ILoadConditionExcelContext context) {
    Ensure.ensureArgumentNotNull(context);
    this.context = context;
    keyAttributes = new LoadConditionExcelKeyAttributeList(context.getKeyAttributes());
    fileModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // Both caches are cleared before reloading. A failed load then leaves isExcelDataLoaded
        // false, and no preview of the previous file survives.
        excelData = null;
        previewData = null;
        if (fileModel.getFile() != null) {
          loadExcelData();
        }
        // Fired even when the file was cleared or loading failed, so listeners can show the
        // matching error message.
        fireChangeEvent();
      }
    });
  }

  public FileModel getFileModel() {
    return fileModel;
  }

  private void loadExcelData() {
    FileInputStream inputStream = null;
    try {
      inputStream = new FileInputStream(fileModel.getFile());
      IExcelWorkbook workbook = new JExcelWorkbook(inputStream);
      // Only the first sheet of the workbook is read.
      IExcelSheet sheet = workbook.getSheet(0);
      Object[][] values = sheet.getValues();
      excelData = createExcelData(values);
      // Must run after excelData is assigned, because getSupportedColumns reads it.
      setInitialColumns();
    } catch (FileNotFoundException e) {
      // excelData stays null, so the data counts as not loaded
    } catch (IOException e) {
      // excelData stays null, so the data counts as not loaded
    } finally {
      // Runs whether loading succeeded or failed, so the stream opened above is closed in both
      // cases.
      IOUtilities.close(inputStream);
    }
  }

  /**
   * Maps each key attribute to the first column that supports its type; attributes with no
   * supported column are left unmapped.
   */
  private void setInitialColumns() {
    for (int keyAttributeIndex = 0; keyAttributeIndex < keyAttributes.getKeyAttributeCount(); keyAttributeIndex++) {
      LoadConditionExcelColumn[] supportedColumns = getSupportedColumns(keyAttributeIndex);
      if (supportedColumns.length > 0) {
        keyAttributes.getMapping(keyAttributeIndex).setExcelColumn(supportedColumns[0]);
      } else {
        keyAttributes.getMapping(keyAttributeIndex).setExcelColumn(null);
      }
    }
  }

  /**
   * Only valid once data is loaded, because excelData is dereferenced directly and is null before
   * that.
   */
  public LoadConditionExcelColumn[] getSupportedColumns(int keyAttributeIndex) {
    AttributeType attributeType = keyAttributes.getMapping(keyAttributeIndex).getKeyAttribute()
        .getAttribute().getType();
    return excelData.getSupportedColumns(attributeType);
  }

  /**
   * The first sheet row supplies the column names, and every later row supplies one value per
   * column; the number of columns is the length of the header row. Example: a sheet of 3 rows and
   * 2 columns yields two columns named by its first row, each holding the 2 values below. An empty
   * sheet gives an empty data object.
   */
  private LoadConditionExcelData createExcelData(Object[][] values) {
    if (values.length == 0) {
      return new LoadConditionExcelData();
    }
    LoadConditionExcelData data = new LoadConditionExcelData();
    Object[] columnNames = values[0];
    for (int columnIndex = 0; columnIndex < columnNames.length; columnIndex++) {
      String columnName;
      if (columnNames[columnIndex] != null) {
        columnName = columnNames[columnIndex].toString();
      } else {
        // A missing header cell gets a letter name built from its column index.
        columnName = createDefaultColumnName(columnIndex);
      }
      Object[] columnValues = new Object[values.length - 1];
      for (int rowIndex = 0; rowIndex < columnValues.length; rowIndex++) {
        columnValues[rowIndex] = values[rowIndex + 1][columnIndex];
      }
      data.addColumn(new LoadConditionExcelColumn(columnName, columnValues));
    }
    return data;
  }

  /**
   * Appends letters in base 26, least significant first, then reverses them. Example: index 3
   * gives D. Index 28 appends C (28 % 26 = 2), divides down to 1, appends B and reverses to BC.
   */
  private String createDefaultColumnName(int columnIndex) {
    StringBuffer columnName = new StringBuffer();
    do {
      columnName.append(ALL_CHARS.charAt(columnIndex % ALL_CHARS.length()));
      columnIndex = columnIndex / ALL_CHARS.length();
    } while (columnIndex > 0);
    return columnName.reverse().toString();
  }

  public boolean isExcelDataLoaded() {
    return excelData != null;
  }

  public LoadConditionExcelData getExcelData() {
    return excelData;
  }

  public LoadConditionExcelKeyAttributeList getKeyAttributes() {
    return keyAttributes;
  }

  public ILoadConditionExcelContext getContext() {
    return context;
  }

  public LoadConditionExcelPreviewData getPreviewData() {
    // The preview is computed once per loaded file and reused until the file changes.
    if (previewData == null) {
      previewData = createPreviewData();
    }
    return previewData;
  }

  /**
   * Builds one key row per sheet row from the mapped columns and has the context turn these rows
   * into the condition table. It then keeps as invalid the key rows that no condition row matches.
   */
  private LoadConditionExcelPreviewData createPreviewData() {
    Object[][] keyValues = createKeyValues();
    TableModel keyValueTableModel = createKeyValueTableModel(keyValues);
    TableModel conditionTableModel = context.createConditionTableModel(keyValueTableModel);

    // The LinkedHashSet keeps the order of first occurrence in the sheet and drops duplicate key
    // rows. It uses ObjectArray's equals and hashCode, so a row is removed below only when a
    // condition key compares equal to it.
    Set<ObjectArray> keySet = new LinkedHashSet<ObjectArray>();
    for (int rowIndex = 0; rowIndex < keyValues.length; rowIndex++) {
      keySet.add(new ObjectArray(keyValues[rowIndex]));
    }
    // Projects the condition table onto its key attributes so its rows can be compared with the
    // sheet's key rows. Example: sheet keys 1, 2, 2, 5 and condition keys 1, 2 leave only 5 as
    // invalid.
    TableModel conditionKeys = context.createKeyAttributeTableModel(conditionTableModel);
    for (int rowIndex = 0; rowIndex < conditionTableModel.getRowCount(); rowIndex++) {
      keySet.remove(TableUtilities.getRowAsObjectArray(conditionKeys, rowIndex));
    }

    Object[][] invalidValues = new Object[keySet.size()][];
    Iterator<ObjectArray> keys = keySet.iterator();
    for (int keyIndex = 0; keyIndex < invalidValues.length; keyIndex++) {
      ObjectArray key = keys.next();
      invalidValues[keyIndex] = key.toArray();
    }

    return new LoadConditionExcelPreviewData(conditionTableModel,
        createKeyValueTableModel(invalidValues));
  }

  /**
   * Column names come from the mapped Excel columns and column classes from the key attribute
   * types. Every mapping therefore needs a column here; an unmapped one makes getName throw
   * NullPointerException.
   */
  private TableModel createKeyValueTableModel(Object[][] data) {
    String[] columnNames = new String[getKeyAttributes().getKeyAttributeCount()];
    Class<?>[] columnClasses = new Class[getKeyAttributes().getKeyAttributeCount()];
    for (int columnIndex = 0; columnIndex < getKeyAttributes().getKeyAttributeCount(); columnIndex++) {
      LoadConditionExcelColumnMapping mapping = getKeyAttributes().getMapping(columnIndex);
      AttributeType attributeType = mapping.getKeyAttribute().getAttribute().getType();
      LoadConditionExcelColumn excelColumn = mapping.getExcelColumn();
      columnNames[columnIndex] = excelColumn.getName();
      columnClasses[columnIndex] = attributeType.getClazz();
    }
    return new MutableDefaultTableModel(data, columnNames, columnClasses);
  }

  /**
   * Collects each key attribute's mapped column, converted to the attribute's type. It then
   * transposes the per-column arrays so that each inner array is one sheet row, as
   * createPreviewData reads it. Example: 2 key attributes over 3 data rows give a 2x3 array, which
   * becomes 3 rows of 2 values.
   */
  private Object[][] createKeyValues() {
    Object[][] data = new Object[getKeyAttributes().getKeyAttributeCount()][];
    for (int columnIndex = 0; columnIndex < getKeyAttributes().getKeyAttributeCount(); columnIndex++) {
      LoadConditionExcelColumnMapping mapping = getKeyAttributes().getMapping(columnIndex);
      AttributeType attributeType = mapping.getKeyAttribute().getAttribute().getType();
      LoadConditionExcelColumn excelColumn = mapping.getExcelColumn();
      data[columnIndex] = excelColumn.getData(attributeType);
    }
    return ArrayUtilities.transpose(data);
  }
}
