/*
 * Maps each template type to at most one mail processing factory. On request, it asks the factory
 * registered for the template's type to create a processing. A factory must be registered for a
 * type before getProcessing is called for that type.
 */
package de.gallanix.cadenza.mail.processing;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class MailProcessingFactoryRegistry {

  private final Map<TemplateType, IMailProcessingFactory> processingFactories;

  public MailProcessingFactoryRegistry() {
    processingFactories = new HashMap<TemplateType, IMailProcessingFactory>();
  }

  public void addProcessingFactory(TemplateType templateType, IMailProcessingFactory processingFactory) {
    // A second factory for the same type is rejected through Ensure.ensureFalse instead of
    // replacing the first.
    Ensure.ensureFalse(
        "duplicate processingFactory for Template Type " + templateType.getUserAuthorizationType(),
        processingFactories.containsKey(templateType));

    processingFactories.put(templateType, processingFactory);
  }

  public IMailProcessing getProcessing(
      MailProcessingContext context,
      ITableResultFactory resultFactory,
      TemplateDescription templateDescription) {
    IMailProcessingFactory processingFactory = processingFactories.get(templateDescription.getTemplateType());
    // An unregistered template type yields null here, which Ensure.ensureNotNull checks before the
    // factory is used.
    Ensure.ensureNotNull(processingFactory);
    return processingFactory.createProcessing(context, resultFactory, templateDescription);
  }

}
