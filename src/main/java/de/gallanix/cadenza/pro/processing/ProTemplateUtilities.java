/*
 * Runs a template directly. It wraps the template description in simple saved-template data and
 * asks the processing factory registry for the EXECUTE processing of the template's type with the
 * given result factory. It then executes that processing on the given parent component.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactoryRegistry;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.SimpleTemplateData;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

import java.awt.Component;

public class ProTemplateUtilities {

  public static void executeTemplateExecuteProcessing(
      Component parentComponent,
      IProcessingFactoryRegistry processingFactoryRegistry,
      ITableResultFactory resultFactory,
      ITemplateDescription templateDescription) throws ExecutionFailedException,
      PreconditionFailedException {
    ISavedTemplateData templateData = new SimpleTemplateData(templateDescription);
    // The cast requires the registry to return an IProProcessing. Exceptions from execute,
    // including precondition failures, propagate to the caller and are not shown here.
    IProProcessing templateProcessing =
        (IProProcessing) processingFactoryRegistry.getTemplateProcessing(
            templateDescription.getTemplateType(),
            TemplateProcessingType.EXECUTE,
            resultFactory,
            templateData);

    templateProcessing.execute(parentComponent);
  }

}
