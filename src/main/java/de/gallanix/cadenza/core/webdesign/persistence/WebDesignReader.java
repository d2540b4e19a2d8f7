/*
 * Parses a web design XML document into a WebDesign. The document needs a webDesign root with a
 * template child, and that child's name attribute supplies the template name.
 */
package de.gallanix.cadenza.core.webdesign.persistence;

import de.gallanix.cadenza.core.webdesign.WebDesign;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Document;
import org.dom4j.Element;

public class WebDesignReader implements IWebDesignPersistenceConstants {

  public WebDesign read(Document document)
      throws XmlParseException {
    final Element rootElement = DocumentUtilities.getRootElement(document, TAG_WEB_DESIGN);
    final ElementIterator iterator = new ElementIterator(rootElement);
    // The element is read by the template tag through the iterator, so its position among the
    // root's children is what counts.
    final Element element = iterator.nextElement(TAG_TEMPLATE, true);
    final String templateName = ElementUtilities.getRequiredStringAttributeValue(element, ATTRIBUTE_NAME);
    // Runs after the template is read, checking that no further elements follow it in the root.
    iterator.checkForNoMoreElements();
    return new WebDesign(templateName);
  }
}
