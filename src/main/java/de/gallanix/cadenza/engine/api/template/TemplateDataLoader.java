/*
 * Finds a user's saved template. It scans the templates listed for the current user and for the
 * object type derived from the result, and returns the first one whose type and item name both
 * match. Any exception during the scan is wrapped in ProcessExecutionFailedException. An empty
 * list, or one with no match, ends in NoSuchTemplateException.
 */
package de.gallanix.cadenza.engine.api.template;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.engine.api.result.EngineTableResultFactory;

public class TemplateDataLoader implements ITemplateDataLoader {

  @Override
  public ISavedTemplateData loadTemplateData(final ICadenzaModel cadenzaModel,
      final TemplateType templateType, final String templateName, final IResult result)
      throws ProcessExecutionFailedException, NoSuchTemplateException {
    final ICadenzaRepositoryManagement repositoryManagement = cadenzaModel.getRepositoryModel()
        .getRepositoryManagement();
    try {
      // The result must be an EngineResult. Any other IResult fails the cast, and the catch below
      // rewraps that failure.
      for (final ISavedTemplateData templateData : repositoryManagement.listTemplates(cadenzaModel
          .getUserData().getUserId(), new EngineTableResultFactory((EngineResult) result)
          .getCadenzaObjectType())) {
        final ITemplateDescription templateDescription = templateData.getTemplateDescription();
        // The type is compared by identity and the name by exact, case-sensitive equals; when
        // there are duplicates, the first listed wins.
        if (templateDescription.getTemplateType() == templateType
            && templateDescription.getItemKey().getItemName().equals(templateName)) {
          return templateData;
        }
      }
    } catch (final Exception th) {
      throw new ProcessExecutionFailedException("Template konnte nicht geladen werden: "
          + templateName, th);
    }
    throw new NoSuchTemplateException("Template wurde nicht gefunden: " + templateName);
  }

}
