/*
 * Wraps a table model as a Cadenza table result, keeping the table analyzer model it came from and
 * a required object type. Columns come from the table model given to the superclass. The metadata
 * is null, and names pass through an identity categorizer.
 */
package de.gallanix.cadenza.tableanalyzer;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.category.INameCategorizer;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.data.table.AbstractTableModelTableResult;
import de.gallanix.cadenza.core.result.ITableMetaData;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * A table of the table analyzer as table result; column names and types come from the table
 * model. It has no metadata.
 */
public class TableAnalyzerTableResult extends AbstractTableModelTableResult {

  private final TableAnalyzerModel tableAnalyzerModel;
  private final ICadenzaObjectType cadenzaObjectType;

  /**
   * Only the object type is required; the analyzer model is not checked and may be null.
   */
  public TableAnalyzerTableResult(
      TableAnalyzerModel tableAnalyzerModel,
      ICadenzaObjectType cadenzaObjectType,
      TableModel tableModel) {
    super(tableModel);
    Ensure.ensureArgumentNotNull(cadenzaObjectType);
    this.tableAnalyzerModel = tableAnalyzerModel;
    this.cadenzaObjectType = cadenzaObjectType;
  }

  public TableAnalyzerModel getTableAnalyzerModel() {
    return tableAnalyzerModel;
  }

  @Override
  public ITableMetaData getMetaData() {
    return null;
  }

  @Override
  public ICadenzaObjectType getCadenzaObjectType() {
    return cadenzaObjectType;
  }

  @Override
  public INameCategorizer getNameCategorizer() {
    // A new categorizer is created on every call.
    return new IdentityNameCategorizer();
  }
}
