/*
 * Execute processing for script templates: it runs the template's script against the result
 * already cached for it, with a progress dialog, through ProScriptExecutor. The model is kept from
 * construction because every run needs it to build the script executor. Scripting failures leave
 * as ExecutionFailedException, so callers only deal with the processing exception types.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.StaticResultContext;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.pro.processing.AbstractResultProTemplateProcessing;
import de.gallanix.cadenza.scripting.ResultScriptExecutor;
import de.gallanix.cadenza.scripting.ScriptingException;
import de.gallanix.lib.gui.resources.ExtendedIconResources;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class ExecuteScriptProTemplateProcessing extends AbstractResultProTemplateProcessing {

  private final ICadenzaModel cadenzaModel;

  public ExecuteScriptProTemplateProcessing(
      ICadenzaModel cadenzaModel,
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    super(resultFactory, templateData);
    // A null model is rejected here, before any execution, not at the first run.
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  protected Icon getIcon() {
    return ExtendedIconResources.EXECUTE;
  }

  @Override
  public TemplateProcessingType getProcessingType() {
    return TemplateProcessingType.EXECUTE;
  }

  @Override
  public void execute(Component parentComponent) throws ExecutionFailedException, PreconditionFailedException {
    try {
      // The executor is built anew on each call from the template's item key and a static context
      // around the current cached result, so each run sees the result as it is cached at that
      // moment.
      ResultScriptExecutor scriptExecutor = new ResultScriptExecutor(
          cadenzaModel,
          getTemplateDescription().getItemKey(),
          new StaticResultContext(getResultCache().getResult()));
      new ProScriptExecutor(scriptExecutor).executeScript(parentComponent);
    }
    catch (ScriptingException e) {
      throw new ExecutionFailedException(e);
    }
  }
}
