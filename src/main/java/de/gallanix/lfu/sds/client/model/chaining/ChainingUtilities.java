package de.gallanix.lfu.sds.client.model.chaining;

import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.TableUtilities;

import javax.swing.table.TableModel;

/** Functions for chaining the result of one selector into a condition of another. */
public final class ChainingUtilities {

  private ChainingUtilities() {
  }

  /** The distinct rows of the result's columns that carry the condition's attributes. */
  public static TableModel createChainingTableModel(IConditionDescription conditionDescription, TableModel result) {
    // The projection keeps only the condition's attribute columns, and duplicate rows are then
    // merged. Five rows carrying two distinct key values become two rows.
    return TableUtilities.createDistinctTableModel(
        RepositoryUtilities.createProjectionColumnTableModel(conditionDescription, result));
  }
}
