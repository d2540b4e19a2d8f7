/*
 * Requires that every named attribute exist in the table under the configured key. The single-name
 * constructor wraps its name in a one-element array. The check walks the names in order and stops
 * at the first missing one, so the message names only that attribute.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.TableResultMap;

import java.text.MessageFormat;

import net.gallanix.commons.core.util.Ensure;

public class AttributeExistsPrecondition extends AbstractTemplatePrecondition {

  private final String[] attributeNames;

  public AttributeExistsPrecondition(final TableResultKey tableResultKey, final String attributeName) {
    this(tableResultKey, new String[] { attributeName });
  }

  public AttributeExistsPrecondition(final TableResultKey tableResultKey, final String[] attributeNames) {
    super(tableResultKey);
    Ensure.ensureArgumentNotNull(attributeNames);
    // Null names are rejected here, so the check never has to handle them.
    Ensure.ensureArgumentArrayContentsNotNull(attributeNames);
    this.attributeNames = attributeNames;
  }

  @Override
  public void checkPrecondition(final TableResultMap tableResultMap) throws PreconditionFailedException {
    final ITableResult tableResult = getTableResult(tableResultMap);
    for (final String element : attributeNames) {
      if (!new TableResultHelper(tableResult).containsAttributeInTable(element)) {
        final String message =
            new MessageFormat(
                "Das benötigte Attribut ''{0}'' ist nicht vorhanden.").format(new Object[] { element }); //$NON-NLS-1$
        throw new PreconditionFailedException(message);
      }
    }
  }

  /**
   * Returns the stored array itself rather than a copy, so subclasses such as the numeric check
   * can iterate the names that already passed.
   */
  protected final String[] getAttributeNames() {
    return attributeNames;
  }
}
