/*
 * Table result that wraps a finished table model together with the column attributes, object type
 * and metadata supplied by its creator. It has no additional results, and names pass through an
 * identity categorizer.
 */
package de.gallanix.cadenza.core.result.operations;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.result.AbstractTableResult;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableMetaData;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.category.INameCategorizer;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;

import javax.swing.table.TableModel;

public class TableOperationTableResult extends AbstractTableResult {

  private final ITableMetaData metaData;
  private final ICadenzaObjectType cadenzaObjectType;
  private final IColumnAttribute[] columnAttributes;

  public TableOperationTableResult(TableModel tableModel, IColumnAttribute[] columnAttributes,
      ICadenzaObjectType cadenzaObjectType, ITableMetaData metaData) {
    super(tableModel);
    this.columnAttributes = columnAttributes;
    this.cadenzaObjectType = cadenzaObjectType;
    this.metaData = metaData;
  }

  @Override
  public IColumnAttribute getColumnAttribute(int columnIndex) {
    // Indexes the array directly, so columnIndex must lie within the attributes passed to the
    // constructor, or ArrayIndexOutOfBoundsException is thrown.
    return columnAttributes[columnIndex];
  }

  @Override
  public ICadenzaObjectType getCadenzaObjectType() {
    return cadenzaObjectType;
  }

  @Override
  public ITableMetaData getMetaData() {
    return metaData;
  }

  @Override
  public INameCategorizer getNameCategorizer() {
    // A new categorizer instance is created on each call.
    return new IdentityNameCategorizer();
  }

  @Override
  public int getAdditionalResultCount() {
    // With zero additional results there is no valid index, so getAdditionalResult always throws
    // UnsupportedOperationException.
    return 0;
  }

  @Override
  public ITableResult getAdditionalResult(int index) {
    throw new UnsupportedOperationException();
  }
}
