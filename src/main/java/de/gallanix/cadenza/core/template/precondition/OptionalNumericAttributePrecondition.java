/*
 * Accepts a table that lacks the named attribute but, when the attribute is present, requires its
 * column type to be numeric. A missing table under the key still fails through getTableResult.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.TableResultMap;

import net.gallanix.commons.core.util.Ensure;

public class OptionalNumericAttributePrecondition extends AbstractTemplatePrecondition {

  private final String attributeName;

  public OptionalNumericAttributePrecondition(
      final TableResultKey tableResultKey,
      final String attributeName) {
    super(tableResultKey);
    Ensure.ensureArgumentNotNull(attributeName);
    this.attributeName = attributeName;
  }

  @Override
  public void checkPrecondition(final TableResultMap tableResultMap)
      throws PreconditionFailedException {
    final ITableResult tableResult = getTableResult(tableResultMap);
    final TableResultHelper tableResultHelper = new TableResultHelper(tableResult);
    // Absence is allowed, so only a present column can fail this check, with the not-numeric
    // message from the base class.
    if (!tableResultHelper.containsAttributeInTable(attributeName)) {
      return;
    }
    final IColumnAttribute columnAttribute = tableResultHelper.getColumnAttribute(attributeName);
    if (!columnAttribute.getType().isNumeric()) {
      throw createAttributeIsNotNumericException(columnAttribute);
    }
  }
}
