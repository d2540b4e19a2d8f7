/*
 * Holds a template's key-derived name, display name and type as an immutable value, set once at
 * construction and only read back through the getters.
 */
package de.gallanix.cadenza.engine.api.template;

import de.gallanix.cadenza.api.template.ITemplateDescriptor;
import de.gallanix.cadenza.api.template.TemplateType;

public class TemplateDescriptor implements ITemplateDescriptor {

  private final String name;
  /**
   * Display name, distinct from the key-derived name.
   */
  private final String printName;
  private final TemplateType templateType;

  public TemplateDescriptor(String name, String printName, TemplateType templateType) {
    this.name = name;
    this.printName = printName;
    this.templateType = templateType;
  }

  public String getName() {
    return name;
  }

  public String getPrintName() {
    return printName;
  }

  public TemplateType getTemplateType() {
    return templateType;
  }

}
