/*
 * Concrete table result that takes column names and types from the model itself. It reports no
 * metadata, one undefined object type kept for the instance's life, and an identity name
 * categorizer.
 */
package de.gallanix.cadenza.core.data.table;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.UndefinedCadenzaObjectType;
import de.gallanix.cadenza.core.result.ITableMetaData;
import de.gallanix.cadenza.core.category.INameCategorizer;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;

import javax.swing.table.TableModel;

public class TableModelTableResult extends AbstractTableModelTableResult {

  private final UndefinedCadenzaObjectType cadenzaObjectType = new UndefinedCadenzaObjectType();

  public TableModelTableResult(TableModel model) {
    super(model);
  }

  @Override
  public ITableMetaData getMetaData() {
    // Callers get null; nothing describes a plain model beyond its columns.
    return null;
  }

  @Override
  public ICadenzaObjectType getCadenzaObjectType() {
    return cadenzaObjectType;
  }

  @Override
  public INameCategorizer getNameCategorizer() {
    // A new categorizer is created on each call.
    return new IdentityNameCategorizer();
  }
}
