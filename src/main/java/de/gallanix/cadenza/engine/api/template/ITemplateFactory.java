/*
 * Declares one factory contract that yields an ITemplate from a template name, together with a
 * result object and a model.
 */
package de.gallanix.cadenza.engine.api.template;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.ITemplate;
import de.gallanix.cadenza.core.model.ICadenzaModel;

public interface ITemplateFactory {

  /**
   * Any checked exception an implementation throws from this method must be one of the types in
   * the throws clause.
   */
  public ITemplate loadTemplate(IResult result, String templateName, ICadenzaModel cadenzaModel)
      throws NoSuchTemplateException, ProcessExecutionFailedException;
}
