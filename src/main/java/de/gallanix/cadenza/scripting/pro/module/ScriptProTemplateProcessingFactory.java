/*
 * Supplies the processings for a script template: exactly one, the execute processing, wrapped in
 * a decorator that checks result limits. The model is fixed for each factory. Each call creates
 * new processing objects for the given result factory and template data.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessingFactory;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.pro.processing.ResultLimitsCheckingProcessingDecorator;

import net.gallanix.commons.core.util.Ensure;

public class ScriptProTemplateProcessingFactory implements ITemplateProcessingFactory {

  private final ICadenzaModel cadenzaModel;

  public ScriptProTemplateProcessingFactory(ICadenzaModel cadenzaModel) {
    // A null model is rejected at construction.
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public ITemplateProcessing[] createTemplateProcessings(ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    return new ITemplateProcessing[] {
      new ResultLimitsCheckingProcessingDecorator(new ExecuteScriptProTemplateProcessing(
          cadenzaModel,
          resultFactory,
          templateData)) };
  }
}
