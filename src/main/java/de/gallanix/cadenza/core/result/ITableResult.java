/*
 * Tabular result with column attributes from the inherited list, a Swing table model, metadata, an
 * object type, a name categorizer and additional results indexed from 0 to
 * getAdditionalResultCount minus one.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.category.INameCategorizer;

import javax.swing.table.TableModel;

public interface ITableResult extends IColumnAttributeList {

  public ICadenzaObjectType getCadenzaObjectType();

  public TableModel getTableModel();

  public ITableMetaData getMetaData();

  public int getAdditionalResultCount();

  public ITableResult getAdditionalResult(int index);

  public INameCategorizer getNameCategorizer();

}
