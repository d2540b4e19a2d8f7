/*
 * Creates a detached dom4j link element with rel stylesheet and type text/css that points at the
 * given path; the caller must insert it into a document.
 */
package de.gallanix.lib.web;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class HTMLUtilities {

  public static Element createStyleSheetLink(String stylesheetPath) {
    Element stylesheetLink = DocumentHelper.createElement("link");
    stylesheetLink.addAttribute("type", "text/css");
    stylesheetLink.addAttribute("rel", "stylesheet");
    stylesheetLink.addAttribute("href", stylesheetPath);
    return stylesheetLink;
  }
}
