/*
 * Base for preconditions that check one table result, selected by the key given at construction.
 * Subclasses fetch the table with getTableResult, which turns a missing table into a
 * PreconditionFailedException. They use createAttributeIsNotNumericException to build the failure
 * for a column whose type is not numeric; the messages are German user-facing text.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.TableResultMap;

import java.text.MessageFormat;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractTemplatePrecondition implements ITemplatePrecondition {

  private final TableResultKey tableResultKey;

  public AbstractTemplatePrecondition(final TableResultKey tableResultKey) {
    Ensure.ensureArgumentNotNull(tableResultKey);
    this.tableResultKey = tableResultKey;
  }

  protected final ITableResult getTableResult(final TableResultMap tableResultMap)
      throws PreconditionFailedException {
    final ITableResult tableResult = tableResultMap.getTableResult(tableResultKey);
    if (tableResult == null) {
      throw new PreconditionFailedException("Eine benötigte Datentabelle ist nicht vorhanden.");
    }
    return tableResult;
  }

  /**
   * Returns the exception rather than throwing it, so callers throw it themselves; the doubled
   * quotes in the pattern produce literal single quotes around the print name.
   */
  protected final PreconditionFailedException createAttributeIsNotNumericException(
      final IColumnAttribute columnAttribute) {
    final String message =
        new MessageFormat("Das Attribut ''{0}'' ist nicht numerisch.") //$NON-NLS-1$
            .format(new Object[]
            {
              columnAttribute.getPrintName()
            });
    return new PreconditionFailedException(message);
  }
}
