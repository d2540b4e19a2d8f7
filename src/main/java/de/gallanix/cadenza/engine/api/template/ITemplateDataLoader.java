/*
 * Declares a single lookup that finds a template's saved data from a model, template type and
 * name, and signals failure through checked exceptions.
 */
package de.gallanix.cadenza.engine.api.template;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

/**
 * Interface for receiving the data of known templates
 */
public interface ITemplateDataLoader {

  /**
   * Callers must handle two checked cases: a template that cannot be found, and a lookup that
   * fails while running.
   */
  public ISavedTemplateData loadTemplateData(ICadenzaModel cadenzaModel, TemplateType templateType,
      String templateName, IResult result) throws ProcessExecutionFailedException,
      NoSuchTemplateException;

}
