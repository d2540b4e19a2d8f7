/*
 * Supplies distinct attribute values from a Swing TableModel, which is either given directly or
 * taken from a table result. The lookup itself is delegated to ClassificationUtilities.
 */
package de.gallanix.cadenza.classification.builder;

import de.gallanix.cadenza.classification.util.ClassificationUtilities;
import de.gallanix.cadenza.core.result.ITableResult;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class TableModelUniqueAttributesValueProvider implements IUniqueAttributesValueProvider {

  private final TableModel tableModel;


  public TableModelUniqueAttributesValueProvider(ITableResult tableResult) {
    // The table result's model passes through the other constructor, so it gets the same null
    // check.
    this(tableResult.getTableModel());
  }


  public TableModelUniqueAttributesValueProvider(TableModel tableModel) {
    Ensure.ensureArgumentNotNull(tableModel);
    this.tableModel = tableModel;
  }


  @Override
  public String[] getUniqueAttributeValues(String attributeName) {
    return ClassificationUtilities.getUniqueAttributeValues(tableModel, attributeName);
  }
}
