/*
 * Decides per template type whether it passes; the shared ALL instance lets every type through.
 */
package de.gallanix.cadenza.core.repository.template;

import de.gallanix.cadenza.api.template.TemplateType;

public interface ITemplateTypeFilter {

  ITemplateTypeFilter ALL = new ITemplateTypeFilter() {
    @Override
    public boolean accept(TemplateType templateType) {
      return true;
    }
  };

  boolean accept(TemplateType templateType);
}
