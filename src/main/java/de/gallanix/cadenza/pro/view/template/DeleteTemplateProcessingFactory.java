/*
 * Supplies the delete action for a saved template, offering it only when the template is writable.
 */
package de.gallanix.cadenza.pro.view.template;

import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessingFactory;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

import java.util.ArrayList;
import java.util.List;

public class DeleteTemplateProcessingFactory implements ITemplateProcessingFactory {

  private final ICadenzaModel cadenzaModel;

  public DeleteTemplateProcessingFactory(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  /**
   * Returns an empty array for a read-only template and a single delete action otherwise, never
   * null. The raw list is converted to a typed array sized exactly to its contents.
   */
  public ITemplateProcessing[] createTemplateProcessings(ITableResultFactory resultFactory, ISavedTemplateData templateData) {
    List processings = new ArrayList();
    if (templateData.isWritable()) {
      processings.add(new DeleteTemplateProcessing(cadenzaModel, templateData, resultFactory));
    }
    return (ITemplateProcessing[]) processings.toArray(new ITemplateProcessing[processings.size()]);
  }
}
