/*
 * Builds the XML document that WebDesignReader parses: a webDesign root holding one template
 * element whose name attribute is the design's template name.
 */
package de.gallanix.cadenza.core.webdesign.persistence;

import de.gallanix.cadenza.core.webdesign.WebDesign;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class WebDesignWriter implements IWebDesignPersistenceConstants {

  public Document write(WebDesign webSelectorDesign) {
    final Document document = DocumentHelper.createDocument();
    final Element webDesignElement = document.addElement(TAG_WEB_DESIGN);
    final Element templateElement = webDesignElement.addElement(TAG_TEMPLATE);
    // Mirrors the reader's layout, so a change to the tags here needs the same change there.
    templateElement.addAttribute(ATTRIBUTE_NAME, webSelectorDesign.getTemplateName());
    return document;
  }

}
