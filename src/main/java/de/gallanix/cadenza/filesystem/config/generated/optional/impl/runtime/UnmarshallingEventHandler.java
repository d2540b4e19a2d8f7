/*
 * UnmarshallingContext drives this state machine: enterElement and leaveElement per element, and
 * text for collected element text or for an attribute value between enterAttribute and
 * leaveAttribute. It calls leaveChild with the memento saved when a child handler was pushed, and
 * the root handler's owner is the result.
 */
package de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler {
  public Object owner();

  public void enterElement(
      final String uri, final String localName, final String qname, final Attributes atts) throws SAXException;


  public void leaveElement(final String uri, final String localName, final String qname) throws SAXException;

  public void text(final String value) throws SAXException;

  public void enterAttribute(final String uri, final String localName, final String qname) throws SAXException;


  public void leaveAttribute(final String uri, final String localName, final String qname) throws SAXException;

  public void leaveChild(final int nextState) throws SAXException;
}
