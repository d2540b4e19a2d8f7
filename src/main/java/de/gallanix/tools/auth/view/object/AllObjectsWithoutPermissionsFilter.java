/*
 * Keeps only the table rows whose object, identified by its "ID" column value, has no permissions
 * according to the auth manipulation. It narrows an incoming index set, so it can run after other
 * filters.
 */
package de.gallanix.tools.auth.view.object;

import de.gallanix.cadenza.core.usermanagement.authorization.IAuthManipulation;
import de.gallanix.lib.common.model.filter.AbstractFilter;
import de.gallanix.lib.tools.NumberUtilities;
import de.gallanix.lib.tools.TableModelUtilities;

import java.util.ArrayList;

import javax.swing.table.TableModel;

import org.apache.commons.lang.ArrayUtils;

public class AllObjectsWithoutPermissionsFilter extends AbstractFilter {

  private final IAuthManipulation authManipulation;

  public AllObjectsWithoutPermissionsFilter(IAuthManipulation authManipulation) {
    this.authManipulation = authManipulation;
  }

  @Override
  public int[] getFiltrate(Object filterableElements, int[] preFilteredIndexes) {
    TableModel tableModel = (TableModel)filterableElements;
    // Null means no earlier filter narrowed the rows, so the candidates are built from the full
    // row count.
    if (preFilteredIndexes == null) {
      preFilteredIndexes = NumberUtilities.createAscendingIntArray(tableModel.getRowCount());
    }
    ArrayList<Integer> indexes = new ArrayList<Integer>();
    for (int indexIndex = 0; indexIndex < preFilteredIndexes.length; indexIndex++) {
      int currentRowIndex = preFilteredIndexes[indexIndex];
      // The "ID" column must hold Integer values; any other type fails the cast.
      Integer objectId = (Integer)tableModel.getValueAt(currentRowIndex, TableModelUtilities.getColumnIndex(tableModel, "ID"));
      if (!authManipulation.hasPermissions(objectId)) {
        indexes.add(currentRowIndex);
      }
    }
    // Input order is kept: input [0, 2, 5] with permissions on row 2 gives [0, 5].
    return ArrayUtils.toPrimitive(indexes.toArray(new Integer[indexes.size()]));
  }
}
