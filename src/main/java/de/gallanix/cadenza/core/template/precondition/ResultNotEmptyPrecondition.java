/*
 * A template precondition tied to the root key of the result map; it fails when the root table
 * model has no rows.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.businessobject.processing.ResultEmptyException;
import de.gallanix.cadenza.core.template.TableResultMap;

public class ResultNotEmptyPrecondition extends AbstractTemplatePrecondition {

  public ResultNotEmptyPrecondition() {
    super(TableResultMap.ROOT_KEY);
  }

  @Override
  public void checkPrecondition(TableResultMap tableResultMap)
      throws PreconditionFailedException {
    // Only the row count is tested, so a table with columns but zero rows still fails the check.
    if (getTableResult(tableResultMap).getTableModel().getRowCount() == 0) {
      throw new ResultEmptyException();
    }
  }
}
