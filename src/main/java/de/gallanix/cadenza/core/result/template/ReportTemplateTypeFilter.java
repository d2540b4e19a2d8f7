/*
 * Accepts exactly the report designer and programmed result report template types;
 * ProcessingTreeBuilder inverts it to leave reports out of template nodes.
 */
package de.gallanix.cadenza.core.result.template;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.repository.template.ITemplateTypeFilter;

public class ReportTemplateTypeFilter implements ITemplateTypeFilter {

  public ReportTemplateTypeFilter() {
    super();
  }

  @Override
  public boolean accept(TemplateType type) {
    return type == TemplateType.REPORT_DESIGNER || type == TemplateType.PROGRAMMED_RESULT_REPORT;
  }

}
