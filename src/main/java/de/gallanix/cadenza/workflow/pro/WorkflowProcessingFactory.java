/*
 * Offers workflow-saving actions for a fixed model. Template processings are offered only when a
 * result source is available and the template type is executable. Root processings are always
 * offered.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactory;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessingFactory;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

public class WorkflowProcessingFactory implements ITemplateProcessingFactory, IProcessingFactory {

  /**
   * The model whose result context is checked and which is passed to each processing created here.
   */
  private final ICadenzaModel cadenzaModel;

  public WorkflowProcessingFactory(final ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public ITemplateProcessing[] createTemplateProcessings(
      final ITableResultFactory resultFactory,
      final ISavedTemplateData templateData) {
    final IResultManagement resultManagement = cadenzaModel.getResultManagement();
    // Returns an empty array, not null, so callers can iterate without a check.
    if (!resultManagement.getResultContext().isResultSourceAvailable()) {
      return new ITemplateProcessing[0];
    }
    // Non-executable template types get no save-as-workflow action, even when a result source
    // exists.
    if (!templateData.getTemplateDescription().getTemplateType().isTemplateExecutable()) {
      return new ITemplateProcessing[0];
    }
    // At most one processing is returned, built from the description in the saved template data.
    return new ITemplateProcessing[] { new SaveAsTemplateWorkflowTemplateProcessing(cadenzaModel, resultFactory, templateData.getTemplateDescription()) };
  }

  @Override
  public IProcessing[] createProcessings(final ITableResult result, final ITableResultFactory resultFactory) {
    // Always returns exactly one processing. The result argument is not used.
    return new IProcessing[] { new SaveAsResultWorkflowProcessing(cadenzaModel, resultFactory) };
  }
}
