/*
 * Declares one entry point that picks a template by autoselection name, selector conditions, base
 * type and template name, then runs it through a given execution strategy.
 */
package de.gallanix.cadenza.api.facade;

import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessConfigurationException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.selection.ISelectorConditionsConfigurator;
import de.gallanix.cadenza.api.template.TemplateBaseType;

public interface ISelectionFacade {
  /**
   * The three checked exceptions separate configuration problems, execution failures and an
   * unknown template.
   */
  public void executeTemplateFor(String autoselectionName, ISelectorConditionsConfigurator selectionConstraints,
      TemplateBaseType baseType, String templateName, ITemplateExecutionStrategy executionStrategy)
      throws ProcessConfigurationException, ProcessExecutionFailedException, NoSuchTemplateException;

}
