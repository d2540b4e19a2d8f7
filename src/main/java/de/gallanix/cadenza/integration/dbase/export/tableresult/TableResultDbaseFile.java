/*
 * Presents the visible columns of a table result as a dBase file. The constructor creates one name
 * mapping and shares it between the record set and the header factory. Building the header fills
 * that mapping, and records later use it to turn field names back into attribute names. Short
 * field names come from the print names when the result has no object type. Otherwise they are
 * derived from the object type's short names by column name, together with the print and column
 * names.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTableAttributeUtilities;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.IColumnAttributeList;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.integration.dbase.IDbaseFile;
import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;
import de.gallanix.lib.attribute.IUniqueAttributeShortNameProvider;
import de.gallanix.lib.attribute.UniqueAttributeShortNameBuilder;
import de.gallanix.lib.attribute.UniqueAttributeShortNameProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptiert ein {@link ITableResult} Objekt an einen Dbf file
 * 
 */
public class TableResultDbaseFile implements IDbaseFile {
  private final IDbaseHeader header;
  private final TableResultRecordSet recordSet;

  /**
   * Keeps column order but drops hidden columns, so an index into the returned array is a position
   * among the visible columns, not the original column index.
   */
  private static IColumnAttribute[] getVisibleAttributes(final IColumnAttributeList tableResult) {
    List<IColumnAttribute> visibleAttributes = new ArrayList<IColumnAttribute>();
    for (int columnIndex = 0; columnIndex < tableResult.getColumnCount(); columnIndex++) {
      IColumnAttribute currentAttribute = tableResult.getColumnAttribute(columnIndex);
      if (currentAttribute.isVisible()) {
        visibleAttributes.add(tableResult.getColumnAttribute(columnIndex));
      }
    }
    return visibleAttributes.toArray(new IColumnAttribute[visibleAttributes.size()]);
  }

  private String[] getColumnNames(IColumnAttribute[] visibleAttributes) {
    final String[] columnNames = new String[visibleAttributes.length];
    for (int i = 0; i < columnNames.length; i++) {
      columnNames[i] = visibleAttributes[i].getName();
    }
    return columnNames;
  }

  private String[] getPrintNames(IColumnAttribute[] visibleAttributes) {
    final String[] printNames = new String[visibleAttributes.length];
    for (int i = 0; i < printNames.length; i++) {
      printNames[i] = visibleAttributes[i].getPrintName();
    }
    return printNames;
  }

  /**
   * @param tableResult Die Tabellendaten
   */
  public TableResultDbaseFile(final ITableResult tableResult) {
    final AttributeNameMapping attributeNameMapping = new AttributeNameMapping();
    // The record set receives the mapping while it is still empty. It is filled only when
    // createHeader runs at the end of this constructor, so records resolve names correctly only
    // once construction has finished.
    this.recordSet = new TableResultRecordSet(tableResult, attributeNameMapping);
    IColumnAttribute[] visibleAttributes = getVisibleAttributes(tableResult);
    IUniqueAttributeShortNameProvider attributeShortNameProvider;
    final ICadenzaObjectType cadenzaObjectType = tableResult.getCadenzaObjectType();
    // Without an object type, names are built only from print names, with one builder shared
    // across all indexes.
    if(cadenzaObjectType == null){
      attributeShortNameProvider = new IUniqueAttributeShortNameProvider() {
        final UniqueAttributeShortNameBuilder nameBuilder = new UniqueAttributeShortNameBuilder();
        @Override
        public String getShortName(int index) {
          return nameBuilder.createNewDisplayName(visibleAttributes[index].getPrintName());
        }
      };
    } else {
      String[] columnNames = getColumnNames(visibleAttributes);
      String[] printNames = getPrintNames(visibleAttributes);
      attributeShortNameProvider = new UniqueAttributeShortNameProvider(
          CadenzaObjectTableAttributeUtilities.getShortNamesByColumnName(cadenzaObjectType.getAttributeList()
              .getTableAttributes()),
          printNames,
          columnNames);
    }
    // Built last, because this step fills the mapping that the record set already holds.
    this.header = new DbaseHeaderFactory(
        visibleAttributes,
        attributeShortNameProvider, 
        new TableResultStringAttributeValueMaxLengthProvider(tableResult),
        attributeNameMapping).createHeader();
  }

  @Override
  public IDbaseHeader getHeader() {
    return header;
  }

  @Override
  public int getRecordCount() {
    return recordSet.getRecordCount();
  }

  @Override
  public IDbaseRecord getRecord(int index) {
    return recordSet.getRecord(index);
  }
}
