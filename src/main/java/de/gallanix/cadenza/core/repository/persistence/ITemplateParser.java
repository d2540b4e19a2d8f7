/*
 * Contract for reading one dom4j template element and adding the resulting template to the given
 * map.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

public interface ITemplateParser {
  void addTemplate(Element templateElement, TemplateListMap templates) throws XmlParseException;
}
