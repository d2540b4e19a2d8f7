/*
 * Keeps template descriptions keyed by the string form of their item key, so callers can check,
 * remove and list them by qualified name.
 */
package de.gallanix.cadenza.core.repository.template.auth;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;

import java.util.HashMap;
import java.util.Map;

public class TemplateMap {

  private Map templatesByQualifiedName = new HashMap();

  public void addTemplate(ITemplateDescription templateDescription) {
    // A later template whose key has the same string form replaces the earlier one.
    templatesByQualifiedName.put(templateDescription.getItemKey().toString(), templateDescription);
  }

  public boolean containsQualifiedName(String qualifiedName) {
    return templatesByQualifiedName.containsKey(qualifiedName);
  }

  public void removeQualifiedName(String qualifiedName) {
    templatesByQualifiedName.remove(qualifiedName);
  }

  public ITemplateDescription[] getTemplateDescriptions() {
    // Passing a correctly sized array lets toArray fill it directly; the order follows the
    // HashMap.
    return (ITemplateDescription[]) templatesByQualifiedName.values().toArray(
        new ITemplateDescription[templatesByQualifiedName.size()]);
  }

}
