/*
 * Contract for a serializable collection of template descriptions. They can be read by position or
 * all at once, added and removed, and found by repository item key or by print name, each
 * qualified by a template type.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.io.Serializable;

public interface ITemplateList extends Serializable {

  int size();

  ITemplateDescription getTemplateDescription(int i);

  boolean removeTemplate(ITemplateDescription templateDescription);

  ITemplateDescription getTemplateDescriptionByItemKey(IRepositoryItemKey itemKey, TemplateType templateType);

  void addTemplate(ITemplateDescription itemCache);

  ITemplateDescription getTemplateDescriptionByPrintName(String printName, TemplateType templateType);

  ITemplateDescription[] getTemplateDescriptions();

  boolean hasTemplateDescriptionForKey(IRepositoryItemKey itemKey, TemplateType templateType);

}
