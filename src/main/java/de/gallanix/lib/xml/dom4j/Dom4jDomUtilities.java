/*
 * Parses XML from a stream, URL, string or reader into a dom4j tree built by the DOM document
 * factory, and returns its root cast to DOMElement. Each public method gets a fresh SAXReader from
 * createSaxReader, which turns off external general and parameter entities, so no reader is shared
 * between calls. A SAXException from setting those features, or any parse failure, reaches the
 * caller as a DocumentException.
 */
package de.gallanix.lib.xml.dom4j;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.dom.DOMDocumentFactory;
import org.dom4j.dom.DOMElement;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Helper methods for parsing XML into dom4j DOM elements.
 */
public class Dom4jDomUtilities {

 private Dom4jDomUtilities() {
    // Throws on construction so the class is used only through its static methods.
    throw new UnreachableCodeReachedException();
 }

 /**
  * Creates a reader for DOM elements that does not resolve external entities.
  */
 private static SAXReader createSaxReader() throws DocumentException {
  // The DOM document factory makes the parsed elements DOMElement instances. The casts in the
  // parse methods depend on that, so changing the factory here would break them.
  final SAXReader saxReader = new SAXReader(DOMDocumentFactory.getInstance());
  try {
   saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
   saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
  }
  catch (SAXException e) {
   throw new DocumentException(e);
  }
  return saxReader;
 }

 public static DOMElement parse(final InputStream in) throws DocumentException {
  final SAXReader saxReader = createSaxReader();
  final Document doc = saxReader.read(in);
  return (DOMElement) doc.getRootElement();
 }

 public static DOMElement parseUrl(final URL url) throws DocumentException {
  final SAXReader saxReader = createSaxReader();
  final Document doc = saxReader.read(url);
  return (DOMElement) doc.getRootElement();
 }

 /**
  * Creates an element from the given XML text.
  */
 public static DOMElement createElementFromText(final String text)
   throws DocumentException {
  final SAXReader saxReader = createSaxReader();
  final Document doc = saxReader.read(new StringReader(text));
  return (DOMElement) doc.getRootElement();
 }

 public static DOMElement parse(final Reader reader) throws DocumentException {
  final SAXReader saxReader = createSaxReader();
  final Document doc = saxReader.read(reader);
  return (DOMElement) doc.getRootElement();
 }

}
