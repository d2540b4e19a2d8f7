package de.gallanix.cadenza.filesystem.config.generated.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Implemented by generated content classes so XMLSerializer can write them; all three methods
 * write into the given serializer.
 */
public interface XMLSerializable extends JAXBObject {
  /**
   * Writes the child content; serializeAttributes and serializeURIs cover the element's attributes
   * and namespace URIs.
   */
  void serializeBody(final XMLSerializer context) throws SAXException;


  void serializeAttributes(final XMLSerializer context) throws SAXException;


  void serializeURIs(final XMLSerializer context) throws SAXException;
}
