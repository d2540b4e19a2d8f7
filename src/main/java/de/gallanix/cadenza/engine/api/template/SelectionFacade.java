/*
 * Runs a named selector and then passes a template loaded against its result to a strategy
 * supplied by the caller. executeTemplateFor chains the two public steps. First, executeSelector
 * resolves, loads, configures and runs a selector through the context's selection API. Then
 * executeTemplate loads the template through the template API and passes it to the strategy. The
 * only state is the context given at construction, which every call reads.
 */
package de.gallanix.cadenza.engine.api.template;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessConfigurationException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.facade.ISelectionFacade;
import de.gallanix.cadenza.api.facade.ITemplateExecutionStrategy;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorConditionsConfigurator;
import de.gallanix.cadenza.api.selection.ISelectorDescriptor;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.template.ITemplate;
import de.gallanix.cadenza.api.template.TemplateBaseType;
import de.gallanix.cadenza.api.template.TemplateType;

public class SelectionFacade implements ISelectionFacade {

  /**
   * Supplies both the selection API and the template API; this instance keeps it for its whole
   * lifetime.
   */
  private final ICadenzaContext cadenzaContext;

  public SelectionFacade(final ICadenzaContext cadenzaContext) {
    this.cadenzaContext = cadenzaContext;
  }

  @Override
  public void executeTemplateFor(final String selectorName,
      final ISelectorConditionsConfigurator conditionConfigurator,
      final TemplateBaseType templateType, final String qualifiedTemplateName,
      final ITemplateExecutionStrategy strategy) throws ProcessConfigurationException,
      ProcessExecutionFailedException, NoSuchTemplateException {
    // The selector must run first, because the template is loaded against its result.
    final ISelectorResult selectorResult = this.executeSelector(selectorName, conditionConfigurator);
    this.executeTemplate(selectorResult, qualifiedTemplateName, templateType, strategy);
  }

  public ISelectorResult executeSelector(final String selectorName,
      final ISelectorConditionsConfigurator conditionConfigurator)
      throws ProcessConfigurationException, ProcessExecutionFailedException {
    // The API is fetched from the context on each call rather than cached in a field.
    final ISelectionApi selectionApi = this.cadenzaContext.getSelectionApi();
    final ISelectorDescriptor selectorDescriptor = selectionApi.getSelectorDescriptor(selectorName);
    final ISelector selector = selectionApi.loadSelector(selectorDescriptor);
    // Conditions are applied to the loaded selector before it runs, so the configurator's changes
    // shape the result that execute returns.
    conditionConfigurator.configureConditions(selector);
    return selectionApi.execute(selector);
  }

  /**
   * The template type is the one whose user authorization type is the base type's name. The strategy
   * decides what is done with the loaded template.
   */
  public void executeTemplate(final ISelectorResult result, final String qualifiedTemplateName,
      final TemplateBaseType templateType, final ITemplateExecutionStrategy strategy)
      throws NoSuchTemplateException, ProcessExecutionFailedException {
    final ITemplate template = this.cadenzaContext.getTemplateApi().loadTemplate(result,
        TemplateType.getByUserAuthorizationType(templateType.name()), qualifiedTemplateName);
    // If loadTemplate throws, the exception propagates before the strategy is called.
    strategy.execute(template);
  }
}
