/*
 * Reads one template from an XML element and adds it to a template map.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

public interface ITemplateReader {

  public void addTemplate(Element element, TemplateListMap templateMap) throws XmlParseException;
}
