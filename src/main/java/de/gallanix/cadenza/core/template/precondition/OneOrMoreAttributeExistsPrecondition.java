/*
 * Passes when at least one of the listed attributes exists in the keyed table, and fails only when
 * none do. The names are checked in order and the first hit ends the check. On failure the message
 * lists all names joined with a comma and a space.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.TableResultMap;

import java.text.MessageFormat;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;

public class OneOrMoreAttributeExistsPrecondition extends AbstractTemplatePrecondition {

  private final String[] attributeNames;

  public OneOrMoreAttributeExistsPrecondition(
      final TableResultKey tableResultKey,
      final String[] attributeNames) {
    super(tableResultKey);
    Ensure.ensureArgumentNotNull(attributeNames);
    Ensure.ensureArgumentArrayContentsNotNull(attributeNames);
    this.attributeNames = attributeNames;
  }

  @Override
  public void checkPrecondition(final TableResultMap tableResultMap) throws PreconditionFailedException {
    final ITableResult tableResult = getTableResult(tableResultMap);
    final TableResultHelper tableResultHelper = new TableResultHelper(tableResult);
    // With an empty name array the loop never returns, so the check always fails.
    for (int index = 0; index < attributeNames.length; index++) {
      if (tableResultHelper.containsAttributeInTable(attributeNames[index])) {
        return;
      }
    }
    throw createNoneOfTheAttributesExistsException();
  }

  private PreconditionFailedException createNoneOfTheAttributesExistsException() {
    // For example, names x and y give the text x, y inside the quoted placeholder.
    final String attributeNamesString =
        StringConcatenationBuilder.createConcatenatedString(", ", attributeNames);
    final String message = new MessageFormat("Keines der Attribute ''{0}'' ist vorhanden.").format(new Object[] //$NON-NLS-1$
        {
      attributeNamesString
        });
    return new PreconditionFailedException(message);
  }
}
