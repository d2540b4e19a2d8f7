/*
 * Offers no template access: loading a template and listing the templates for a result type both
 * throw UnsupportedOperationException, whatever the arguments.
 */
package de.gallanix.cadenza.engine.api.dummy;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.template.ITemplate;
import de.gallanix.cadenza.api.template.ITemplateApi;
import de.gallanix.cadenza.api.template.ITemplateDescriptor;
import de.gallanix.cadenza.api.template.TemplateType;

public class DummyTemplateApi implements ITemplateApi {

  @Override
  public ITemplate loadTemplate(IResult result, TemplateType type, String name) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ITemplateDescriptor[] listTemplates(IResultType resultType) {
    throw new UnsupportedOperationException();
  }
}
