package de.gallanix.cadenza.mail.processing;

import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;

/**
 * Builds a mail processing for a template description and result factory; the registry selects it
 * by template type.
 */
public interface IMailProcessingFactory {

  IMailProcessing createProcessing(
      MailProcessingContext context,
      ITableResultFactory resultFactory,
      TemplateDescription templateDescription);

}
