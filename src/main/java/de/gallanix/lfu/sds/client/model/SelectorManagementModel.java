package de.gallanix.lfu.sds.client.model;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;

/** Functions of the management of selectors. */
public final class SelectorManagementModel {

  private SelectorManagementModel() {
  }

  /**
   * The condition of the selector through which the given result can be chained into it: the
   * first condition whose key attributes are all columns of the result.
   */
  public static IConditionDescription getChainingConditionDescription(ISelectorDescription selectorDescription, ITableResult result) {
    for (IConditionDescription condition : selectorDescription.getConditionDescriptions()) {
      String[] keys = RepositoryUtilities.getKeyAttributeNamesAsArray(condition);
      // A condition without key attributes never matches, because all starts out false for it.
      boolean all = keys.length > 0;
      for (String key : keys) {
        // A result without a table model matches no condition.
        all &= result.getTableModel() != null && findColumn(result, key) >= 0;
      }
      if (all) {
        // The first matching condition wins, in the order the selector description lists them.
        return condition;
      }
    }
    // Having no chainable condition is an argument error, not a null return.
    throw new IllegalArgumentException("Selektor " + selectorDescription.getInternalName()
        + " hat kein Kriterium, über das das Ergebnis verkettet werden kann");
  }

  private static int findColumn(ITableResult result, String name) {
    for (int i = 0; i < result.getTableModel().getColumnCount(); i++) {
      // Column names must match exactly, including case; -1 means the column is missing.
      if (result.getTableModel().getColumnName(i).equals(name)) {
        return i;
      }
    }
    return -1;
  }
}
