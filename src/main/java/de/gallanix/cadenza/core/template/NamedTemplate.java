/*
 * Pairs a template description with the table result factory that goes with it. The name and
 * repository key are read from the description on each call, so a null description makes those two
 * getters fail while the factory getter still works.
 */
package de.gallanix.cadenza.core.template;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public class NamedTemplate {

  private final ITemplateDescription templateDescription;
  private final ITableResultFactory resultFactory;

  public NamedTemplate(
      final ITableResultFactory resultFactory,
      final ITemplateDescription templateDescription) {
    this.resultFactory = resultFactory;
    this.templateDescription = templateDescription;
  }

  public String getName() {
    return templateDescription.getPrintName();
  }

  public IRepositoryItemKey getRepositoryItemKey() {
    return templateDescription.getItemKey();
  }

  public ITableResultFactory getResultFactory() {
    return resultFactory;
  }

  public ITemplateDescription getTemplateDescription() {
    return templateDescription;
  }

}
