/*
 * Holds the template name given at construction; null is accepted and returned unchanged.
 */
package de.gallanix.cadenza.core.webdesign;

public class WebDesign {

  private final String templateUrl;

  public WebDesign(String webLayoutName) {
    this.templateUrl = webLayoutName;
  }

  public String getTemplateName() {
    return templateUrl;
  }

}
