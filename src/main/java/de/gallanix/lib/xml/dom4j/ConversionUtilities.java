/*
 * Moves XML elements between dom4j and W3C DOM, in either direction. Conversion to DOM goes
 * through a dom4j DOMWriter on a whole document. Conversion back to dom4j, and appending into a
 * DOM tree, instead serialize the element to an XML string and parse it again. Each failure is
 * rethrown as one of the library's own checked exceptions.
 */
package de.gallanix.lib.xml.dom4j;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom.DOMUtilities;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.io.DOMWriter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Converts XML Documents and Elements between DOM and dom4j representations.
 */
public class ConversionUtilities {

  /**
   * Throwing here blocks instances even when the constructor is reached by reflection.
   */
  private ConversionUtilities() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * DOMWriter works on whole documents, so the element is made the root of a new dom4j document
   * and that document's root is returned.
   */
  public static Element transformToDOM(org.dom4j.Element root) throws DocumentException {
    org.dom4j.Document document = DocumentHelper.createDocument(root);
    return transformToDOM(document).getDocumentElement();
  }

  public static org.w3c.dom.Document transformToDOM(org.dom4j.Document document) throws DocumentException {
    DOMWriter writer = new DOMWriter();
    return writer.write(document);
  }

  public static Element[] extractDomElements(org.dom4j.Element root, String tagName) throws XmlParseException {
    try {
      org.w3c.dom.Element w3cElement = transformToDOM(root);
      // Only descendants of the converted root are searched, in document order, so the root itself
      // is never in the result.
      return convert(w3cElement.getElementsByTagName(tagName));
    }
    catch (DocumentException e) {
      throw new XmlParseException(e);
    }
  }

  private static Element[] convert(NodeList list) {
    Element[] elements = new Element[list.getLength()];
    for (int index = 0; index < elements.length; index++) {
      // The cast holds because getElementsByTagName yields only elements.
      elements[index] = (Element) list.item(index);
    }
    return elements;
  }

  public static org.dom4j.Element createDom4J(org.w3c.dom.Element element) throws XmlParseException {
    try {
      StringWriter writer = new StringWriter();
      DOMUtilities.writeXML(writer, element);
      String documentString = writer.toString();
      // The result is the root of a newly parsed document, with no tie to the source DOM tree.
      return DocumentUtilities.read(new StringReader(documentString)).getRootElement();
    }
    catch (TransformerException e) {
      throw new XmlParseException(e);
    }
    catch (DisyIOException e) {
      throw new XmlParseException(e);
    }
  }

  public static void appendDom4JElementToDOM(org.w3c.dom.Element domParent, org.dom4j.Element dom4JContent)
      throws DisyIOException {
    try {
      String xmlString = dom4JContent.asXML();
      DocumentBuilder builder = DOMUtilities.getNamespaceAwareDocumentBuilder();
      org.w3c.dom.Document document = builder.parse(new InputSource(new StringReader(xmlString)));
      Element domElement = document.getDocumentElement();
      // A node parsed into another document cannot be appended directly, so it is deep-imported
      // into the parent's owner document first.
      Node domElementCopy = domParent.getOwnerDocument().importNode(domElement, true);
      domParent.appendChild(domElementCopy);
    }
    catch (SAXException e) {
      throw new DisyIOException(e);
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
    catch (ParserConfigurationException e) {
      throw new DisyIOException(e);
    }
  }

}
