/*
 * Table result that pairs a Swing table model with per-column attributes, metadata, an object
 * type, a name categorizer and an array of additional results. It returns each of them as given,
 * with no copies and no checks.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.category.INameCategorizer;

import javax.swing.table.TableModel;

public class DefaultTableResult extends AbstractTableResult {

  private final ICadenzaObjectType cadenzaObjectType;
  private final ITableMetaData metaData;
  /**
   * Must be non-null because getAdditionalResultCount reads its length; an empty array means there
   * are no additional results.
   */
  private final ITableResult[] additionalResults;
  private final INameCategorizer nameCategorizer;
  private final IColumnAttribute[] columnAttributes;

  public DefaultTableResult(
      TableModel tableModel,
      ICadenzaObjectType cadenzaObjectType,
      IColumnAttribute[] columnAttributes,
      ITableMetaData metaData,
      ITableResult[] additionalResults,
      INameCategorizer nameCategorizer) {
    super(tableModel);
    this.cadenzaObjectType = cadenzaObjectType;
    this.columnAttributes = columnAttributes;
    this.metaData = metaData;
    this.additionalResults = additionalResults;
    this.nameCategorizer = nameCategorizer;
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
  public int getAdditionalResultCount() {
    return additionalResults.length;
  }

  @Override
  public ITableResult getAdditionalResult(int index) {
    return additionalResults[index];
  }

  @Override
  public INameCategorizer getNameCategorizer() {
    return nameCategorizer;
  }

  @Override
  public IColumnAttribute getColumnAttribute(int columnIndex) {
    // The column count comes from the table model, so each index below that count needs an entry
    // here; a three-column model, for example, needs an array of at least three.
    return columnAttributes[columnIndex];
  }

}
