/*
 * Extends the existence check so that the named attribute must also have a numeric column type.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.TableResultMap;

public class NumericAttributeExistsPrecondition extends AttributeExistsPrecondition {

  public NumericAttributeExistsPrecondition(final TableResultKey tableResultKey, final String attributeName) {
    super(tableResultKey, attributeName);
  }

  @Override
  public void checkPrecondition(final TableResultMap tableResultMap)
      throws PreconditionFailedException {
    // Runs the existence check first, so getColumnAttribute is only reached for names known to be
    // present. A missing attribute therefore reports the existence message, not the numeric one.
    super.checkPrecondition(tableResultMap);
    final String[] attributeNames = getAttributeNames();
    for (final String element : attributeNames) {
      final IColumnAttribute columnAttribute = new TableResultHelper(getTableResult(tableResultMap)).getColumnAttribute(element);
      if (!columnAttribute.getType().isNumeric()) {
        throw createAttributeIsNotNumericException(columnAttribute);
      }
    }
  }
}
