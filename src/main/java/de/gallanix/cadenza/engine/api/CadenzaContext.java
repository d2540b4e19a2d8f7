/*
 * Holds the four API objects given to a Cadenza context and returns them on request. A missing one
 * fails when it is accessed, not when the context is constructed.
 */
package de.gallanix.cadenza.engine.api;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.result.IResultApi;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.template.ITemplateApi;
import de.gallanix.cadenza.api.workbench.IWorkbenchApi;

public class CadenzaContext implements ICadenzaContext {

  private final ISelectionApi selectionApi;
  private final ITemplateApi templateApi;
  private final IWorkbenchApi workbenchApi;
  private final IResultApi resultApi;

  /**
   * The parameter order puts resultApi before workbenchApi, unlike the field order. Any argument
   * may be null.
   */
  public CadenzaContext(
      ISelectionApi selectionApi,
      ITemplateApi templateApi,
      IResultApi resultApi,
      IWorkbenchApi workbenchApi) {
    this.selectionApi = selectionApi;
    this.templateApi = templateApi;
    this.resultApi = resultApi;
    this.workbenchApi = workbenchApi;
  }

  @Override
  public ISelectionApi getSelectionApi() {
    throwExceptionIfNull(selectionApi);
    return selectionApi;
  }

  @Override
  public ITemplateApi getTemplateApi() {
    throwExceptionIfNull(templateApi);
    return templateApi;
  }

  @Override
  public IResultApi getResultApi() {
    throwExceptionIfNull(resultApi);
    return resultApi;
  }

  @Override
  public IWorkbenchApi getWorkbenchApi() {
    throwExceptionIfNull(workbenchApi);
    return workbenchApi;
  }

  /**
   * Each getter calls this first, so a null API raises IllegalStateException only when that API is
   * requested. This lets a context be built even when some modules are not configured.
   */
  private void throwExceptionIfNull(Object api) {
    if (api == null) {
      throw new IllegalStateException(
          "Requested API not available. Most likely the required module is not configured in the cadenza configuration.");
    }
  }
}
