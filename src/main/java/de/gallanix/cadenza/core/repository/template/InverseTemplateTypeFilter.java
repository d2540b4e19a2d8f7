/*
 * Wraps another template type filter and accepts exactly the types it rejects, so the inverse of
 * ALL accepts nothing.
 */
package de.gallanix.cadenza.core.repository.template;

import de.gallanix.cadenza.api.template.TemplateType;

public class InverseTemplateTypeFilter implements ITemplateTypeFilter {

  private final ITemplateTypeFilter filter;

  public InverseTemplateTypeFilter(ITemplateTypeFilter filter) {
    this.filter = filter;
  }

  @Override
  public boolean accept(TemplateType type) {
    return !filter.accept(type);
  }
}
