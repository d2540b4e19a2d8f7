/*
 * Static helpers for building, reading, validating and serializing W3C DOM trees, with dom4j QName
 * and Namespace objects describing tag names. Element builders take their namespace from the given
 * parent or QName, then attach new nodes under the parent. Readers walk direct children through
 * ElementIterator, or search all descendants with getElementsByTagName*, and throw
 * XmlParseException when the expected shape is missing. Parsing and document creation share two
 * namespace-aware DocumentBuilderFactory instances; these are created lazily, cached in static
 * fields and guarded by the class lock. Serialization builds a new JAXP Transformer per call, and
 * most paths apply UTF-8 output with two-space indentation.
 */
package de.gallanix.lib.xml.dom;

import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.XmlConstants;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.ObjectUtilities;
import net.gallanix.commons.core.util.Range;

import org.dom4j.Namespace;
import org.dom4j.QName;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMUtilities {

  private static final String ENCODING = "UTF-8";

  /**
   * Lazily created and then reused for the rest of the run; read and written only inside the
   * synchronized getters, so the class lock guards them.
   */
  private static DocumentBuilderFactory nonValidatingFactory;
  private static DocumentBuilderFactory validatingFactory;

  /**
   * Throwing here blocks instances even when the constructor is reached through reflection.
   */
  private DOMUtilities() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * The child takes the parent's namespace URI (see createElement) and is appended after any
   * existing children.
   */
  public static Element addElement(final Element parent, final String tagName) {
    final Element child = createElement(parent, tagName);
    parent.appendChild(child);
    return child;
  }

  /**
   * Namespace declarations must use the xmlns namespace URI; with any other URI, DOM rejects the
   * xmlns-prefixed name with NAMESPACE_ERR.
   */
  public static void addNamespaceAttribute(final Element element, final Namespace namespace) {
    element.setAttributeNS(
        "http://www.w3.org/2000/xmlns/",
        "xmlns:" + namespace.getPrefix(),
        namespace.getURI());
  }

  public static Element addTextElement(
      Document doc, Element parent, QName tag, String text) {
    Element elem = createElement(doc, tag);
    return addTextElement(doc, parent, text, elem);
  }

  /**
   * Shared tail of the public overloads. A null text becomes an empty text node, so the new
   * element always holds exactly one text child.
   */
  private static Element addTextElement(Document doc, Element parent,
      String addText, Element elem) {
    String text = addText;
    if (text == null) {
      text = "";
    }
    elem.appendChild(doc.createTextNode(text));
    parent.appendChild(elem);
    return elem;
  }

  public static Element addTextElement(Document doc, Element parent,
      String tag, String text) {
    Element elem = createElement(doc, parent, tag);
    return addTextElement(doc, parent, text, elem);
  }

  public static Element addTextElement(Element parent, QName tag,
      String text) {
    return addTextElement(parent.getOwnerDocument(), parent, tag, text);
  }

  /**
   * Add an element with a text that is a number.
   */
  public static void addTextElement(Element parent, String tag, int number) {
    addTextElement(parent, tag, String.valueOf(number));
  }

  /**
   * A Date is written in XmlConstants.XSD_DATE_FORMAT, and anything else through String.valueOf.
   * For example, 42 becomes "42" and a null object becomes the four-letter text "null".
   */
  public static Element addTextElement(Element parent, String tag, Object object) {
    final String stringObject;
    if (object instanceof Date) {
      stringObject = XmlConstants.XSD_DATE_FORMAT.format(object);
    } else {
      stringObject = String.valueOf(object);
    }
    return addTextElement(parent, tag, stringObject);
  }

  public static Element addTextElement(Element parent, String tag,
      String text) {
    return addTextElement(parent.getOwnerDocument(), parent, tag, text);
  }

  /**
   * Adds one sibling element per array entry, in array order; an empty array adds nothing.
   */
  public static void addTextElements(Element rowTag, String tagName,
      int[] firstCol) {
    for (int element : firstCol) {
      addTextElement(rowTag, tagName, element);
    }
  }

  /**
   * Appends after any existing text rather than replacing it.
   */
  public static void addTextNode(Element element, String text) {
    Document doc = element.getOwnerDocument();
    element.appendChild(doc.createTextNode(text));
  }

  /**
   * A non-null value becomes a <value> text child; a null value becomes an empty <value
   * xsi:nil="true"/>, which isNil recognises.
   */
  public static Element addValue(Element elem, Object value) {
    if (value != null) {
      return addTextElement(elem, "value", value);
    }
    Element valueElem = elem.getOwnerDocument().createElement("value");
    valueElem.setAttributeNS(
        "http://www.w3.org/2001/XMLSchema-instance", "xsi:nil", "true");
    elem.appendChild(valueElem);
    return valueElem;
  }

  /**
   * Looks only at direct children; the message names the first element child found.
   */
  private static void checkForNoMoreElements(NodeList childList)
      throws XmlParseException {
    for (int i = 0; i < childList.getLength(); i++) {
      Node item = childList.item(i);
      if (item.getNodeType() == Node.ELEMENT_NODE) {
        throw new XmlParseException("Unexpected Tag: \""
            + ((Element)item).getTagName() + "\"!");
      }
    }
  }

  /**
   * getElementsByTagName searches every descendant, so a match at any depth returns true.
   */
  public static boolean containsElement(Element element, String tagName) {
    return element.getElementsByTagName(tagName).getLength() > 0;
  }

  public static Document createDocument(String namespaceUri, String tag)
      throws DOMException, ParserConfigurationException {
    return createDocument(namespaceUri, tag, null);
  }

  /**
   * A null docType creates a document with no DOCTYPE node; the root element gets the given
   * namespace URI and qualified tag.
   */
  public static Document createDocument(String namespaceUri, String tag,
      DocumentType docType) throws ParserConfigurationException {
    DocumentBuilder builder = getNamespaceAwareDocumentBuilder();
    DOMImplementation implementation = builder.getDOMImplementation();
    return implementation.createDocument(namespaceUri, tag, docType);
  }

  /**
   * A non-null error handler selects the validating factory and is installed on the builder, while
   * null selects the non-validating one. Both factories are namespace-aware, and each call returns
   * a fresh builder.
   */
  public static synchronized DocumentBuilder createDocumentBuilder(
      ErrorHandler errorHandler) throws FactoryConfigurationError,
      ParserConfigurationException {
    boolean validate = errorHandler != null;
    DocumentBuilderFactory factory = validate
        ? getValidatingFactory()
        : getNonValidatingFactory();
    DocumentBuilder docBuilder = factory.newDocumentBuilder();
    if (validate && errorHandler != null) {
      docBuilder.setErrorHandler(errorHandler);
    }
    return docBuilder;
  }

  /**
   * The DocumentType is created first so that createDocument can attach it, and writeDocument
   * later emits it from the public and system IDs.
   */
  public static Document createDocumentWithDocType(String namespaceUri,
      String rootTag, String qualifiedName, String publicId, String systemId)
      throws ParserConfigurationException {
    DocumentBuilder builder = getNamespaceAwareDocumentBuilder();
    DOMImplementation implementation = builder.getDOMImplementation();
    DocumentType docType = implementation.createDocumentType(
        qualifiedName,
        publicId,
        systemId);
    return implementation.createDocument(namespaceUri, rootTag, docType);
  }

  /**
   * The new element takes the parent's namespace URI but is not attached; if the parent has no
   * namespace, the URI is null and the element has none.
   */
  public static Element createElement(Document doc, Element parent, String tag)
      throws DOMException {
    return doc.createElementNS(parent.getNamespaceURI(), tag);
  }

  public static Element createElement(Document document, QName tag) {
    // This is a reference comparison, so only the shared NO_NAMESPACE instance takes the
    // no-namespace branch.
    if (tag.getNamespace() == Namespace.NO_NAMESPACE) {
      return document.createElement(tag.getName());
    }
    // The qualified name is "prefix:name", or just the name when the namespace has an empty prefix.
    return document.createElementNS(tag.getNamespaceURI(),
        tag.getQualifiedName());
  }

  public static Element createElement(Element parent, String tag)
      throws DOMException {
    return createElement(parent.getOwnerDocument(), parent, tag);
  }

  /**
   * Lookup attribute in a tag. If the attribute could not be found or the
   * resulting string is empty, <code>null</code> is returned.
   */
  public static String getAttributeOrNull(Element element,
      String attribute) {
    String value = element.getAttribute(attribute);
    if (StringUtilities.isNullOrEmpty(value)) {
      return null;
    }
    return value;
  }

  /**
   * Only the exact lowercase "true" gives true; "TRUE", "1" or an absent attribute give false.
   */
  public static boolean getBooleanAttribute(Element parent, String att) {
    return "true".equals(parent.getAttribute(att));
  }

  /**
   * The default applies only when the attribute is absent; a present attribute with any value
   * other than "true" gives false.
   */
  public static boolean getBooleanAttribute(Element parent, String att,
      boolean defaultValue) {
    return parent.hasAttribute(att)
        ? getBooleanAttribute(parent, att)
        : defaultValue;
  }

  public static boolean getBooleanAttributeNS(Element parent, String nameSpaceUri, String att) {
    return "true".equals(parent.getAttributeNS(nameSpaceUri, att));
  }

  public static boolean getBooleanAttributeNS(Element parent, String nameSpaceUri,
      String att, boolean defaultValue) {
    return parent.hasAttributeNS(nameSpaceUri, att)
        ? getBooleanAttributeNS(parent, nameSpaceUri, att)
        : defaultValue;
  }

  /**
   * An absent attribute reads as "", so Double.parseDouble throws NumberFormatException; the same
   * holds for getIntAttribute and getNumberAttribute.
   */
  public static double getDoubleAttribute(final Element tag, final String attributeName) {
    return Double.parseDouble(tag.getAttribute(attributeName));
  }

  /**
   * Matches the local name and namespace URI across all descendants, not just direct children.
   */
  public static ElementIterator getElements(Element parent, QName tag) {
    return new ElementIterator(parent.getElementsByTagNameNS(tag.getNamespaceURI(), tag.getName()));
  }

  public static ElementIterator getElements(Element parent, String tagName) {
    return new ElementIterator(parent.getElementsByTagName(tagName));
  }

  public static int getIntAttribute(Element tag, String attributeName) {
    return Integer.parseInt(tag.getAttribute(attributeName));
  }

  /**
   * Reads the direct element children from the start, and every one of them must be named tagName.
   * For example, <r><i>1</i><i>2</i></r> gives [1, 2], no element children give [], and a <j>
   * anywhere among them throws "Unexpected Tag".
   */
  public static int[] getIntChilds(final Element tag, final String tagName) throws XmlParseException {
    final ElementIterator iterator = new ElementIterator(tag);
    int[] values = iterator.nextIntValues(tagName);
    iterator.checkForNoMoreElements();
    return values;
  }

  /**
   * getText throws when the element has child elements; the text must then be a bare integer, so
   * "" or " 3 " throw NumberFormatException.
   */
  public static int getIntValue(Element element) throws XmlParseException {
    return Integer.parseInt(getText(element));
  }

  /**
   * Passing null selects the non-validating factory.
   */
  public static DocumentBuilder getNamespaceAwareDocumentBuilder()
      throws ParserConfigurationException {
    return createDocumentBuilder(null);
  }

  /**
   * Turning off external general and parameter entities stops the parser from fetching external
   * content while it parses. A factory that rejects these features keeps its own settings, and the
   * factory is still cached.
   */
  private synchronized static DocumentBuilderFactory getNonValidatingFactory()
      throws FactoryConfigurationError {
    if (nonValidatingFactory == null) {
      nonValidatingFactory = DocumentBuilderFactory.newInstance();
      nonValidatingFactory.setNamespaceAware(true);
      nonValidatingFactory.setValidating(false);
      try {
        nonValidatingFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        nonValidatingFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException e) {
        // parser does not support these features; keep its defaults
      }
    }
    return nonValidatingFactory;
  }

  public static Number getNumberAttribute(Element tag, String attributeName) {
    return new Double(tag.getAttribute(attributeName));
  }

  /**
   * Exactly one element child is required; whitespace text and comments are skipped. No element
   * child throws "Tag(s) missing!" and a second one throws "Unexpected Tag".
   */
  public static Element getOnlyChild(Element element) throws XmlParseException {
    final ElementIterator iterator = new ElementIterator(element);
    Element elem = iterator.nextElement();
    iterator.checkForNoMoreElements();
    return elem;
  }

  /**
   * The first element child must match tag, otherwise nextElement throws; any later element child
   * also throws.
   */
  public static Element getOnlyChild(Element element, QName tag)
      throws XmlParseException {
    final ElementIterator iterator = new ElementIterator(element);
    Element elem = iterator.nextElement(tag, true);
    iterator.checkForNoMoreElements();
    return elem;
  }

  /**
   * new QName(tagName) carries no namespace, so the child matches only if its local name equals
   * tagName and it has no namespace URI.
   */
  public static Element getOnlyChild(Element element, String tagName) throws XmlParseException {
    return getOnlyChild(element, new QName(tagName));
  }

  public static String getOnlyTextChild(final Element element, final QName child) throws XmlParseException {
    return getText(getOnlyChild(element, child));
  }

  public static String getOnlyTextChild(final Element element, final String child) throws XmlParseException {
    return getText(getOnlyChild(element, child));
  }

  /**
   * An attribute that is present but empty counts as missing, because DOM returns "" in both
   * cases.
   */
  public static String getRequiredAttribute(final Element tag,
      final String attribute) throws XmlParseException {
    String value = tag.getAttribute(attribute);
    if ((value == null) || value.equals("")) {
      throw new XmlParseException("Attribute \"" + attribute
          + "\" is missing in Tag \"" + tag + "\"");
    }
    return value;
  }

  /**
   * Counts matches among all descendants, so a grandchild with the same name counts too. Two hits
   * give the message "2 with name ... found.", and zero hits also throw.
   */
  public static Element getSingleChildWithName(Element element, QName tag)
      throws XmlParseException {
    NodeList elements = element.getElementsByTagNameNS(tag.getNamespaceURI(),
        tag.getName());
    final int foundOfElementsCount = elements.getLength();
    if (foundOfElementsCount != 1) {
      throw new XmlParseException(foundOfElementsCount + " with name " + tag
          + " found.");
    }
    return (Element)elements.item(0);
  }

  public static Element getSingleChildWithName(Element element, String tagName) throws XmlParseException {
    NodeList elements = element.getElementsByTagName(tagName);
    final int foundOfElementsCount = elements.getLength();
    if (foundOfElementsCount != 1) {
      throw new XmlParseException(foundOfElementsCount + " with name " + tagName + " found.");
    }
    return (Element)elements.item(0);
  }

  /**
   * Unlike getSingleChildWithName, only direct children are checked. getNodeName is the qualified
   * name, so "p:x" does not match tagName "x".
   */
  public static Element getSingleDirectChildWithName(Element element,
      String tagName) throws XmlParseException {
    NodeList children = element.getChildNodes();
    Element namedElement = null;
    for (int i = 0; i < children.getLength(); i++) {
      if (tagName.equals(children.item(i).getNodeName())
          && children.item(i) instanceof Element) {
        // A second match throws at once instead of returning the first.
        if (namedElement != null) {
          throw new XmlParseException("More than one direct child with name "
              + tagName + " found.");
        }
        namedElement = (Element)children.item(i);
      }
    }
    if (namedElement == null) {
      throw new XmlParseException("No direct child with name " + tagName
          + " found.");
    }
    return namedElement;
  }

  public static String getSingleTextChild(Element parent, String tagName)
      throws XmlParseException {
    Element element = getSingleChildWithName(parent, tagName);
    return getText(element);
  }

  /**
   * A present but empty attribute returns "" rather than the default.
   */
  public static String getStringAttribute(Element parent, String att,
      String defaultValue) {
    return parent.hasAttribute(att)
        ? parent.getAttribute(att)
        : defaultValue;
  }

  /**
   * Returns the concatenated text nodes of the element, ignoring CDATA
   * sections.
   * 
   * @return text for the element, <code>null</code> if the element is
   *         <code>null</code>
   * @throws XmlParseException
   *           if the element has child elements
   */
  public static String getText(Element node) throws XmlParseException {
    if (node == null) {
      return null;
    }
    NodeList childList = node.getChildNodes();
    // Any child element makes this throw before any text is gathered.
    checkForNoMoreElements(childList);
    String value = null;
    int childLen = childList.getLength();
    // Text nodes are joined in document order, and other nodes such as comments are skipped. For
    // example, text "a", a comment, then text "b" give "ab".
    for (int j = 0; j < childLen; j++) {
      Node item = childList.item(j);
      if (item.getNodeType() == Node.TEXT_NODE) {
        String text = ((Text)item).getData();
        if (value == null) {
          value = text;
        } else {
          value += text;
        }
      }
    }
    // value stays null when no text node exists, so an empty element or one holding only comments
    // returns "".
    return value != null
        ? value
        : "";
  }

  /**
   * Returns the raw attribute value, such as "xsd:int", without resolving the prefix; DOM gives ""
   * when the attribute is absent.
   */
  public static String getType(Element element) throws DOMException {
    return element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");
  }

  /**
   * Same setup as getNonValidatingFactory, except that DTD validation is on and problems are
   * reported to the handler set in createDocumentBuilder.
   */
  private synchronized static DocumentBuilderFactory getValidatingFactory()
      throws FactoryConfigurationError {
    if (validatingFactory == null) {
      validatingFactory = DocumentBuilderFactory.newInstance();
      validatingFactory.setNamespaceAware(true);
      validatingFactory.setValidating(true);
      try {
        validatingFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        validatingFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException e) {
        // parser does not support these features; keep its defaults
      }
    }
    return validatingFactory;
  }

  /**
   * Like containsElement, this searches descendants at every depth.
   */
  public static boolean hasChildWithName(Element element, String tagName) {
    NodeList elements = element.getElementsByTagName(tagName);
    return elements.getLength() > 0;
  }

  /**
   * Reads the attribute that setNull and addValue write. Only the literal "true" counts, so
   * xsi:nil="1" gives false.
   */
  public static boolean isNil(Element element) {
    return getBooleanAttributeNS(element, "http://www.w3.org/2001/XMLSchema-instance", "nil");
  }

  /**
   * Only the root element is returned; the Document is still reachable through getOwnerDocument.
   */
  public static Element parse(InputSource inputSource, ErrorHandler errorHandler)
      throws FactoryConfigurationError, ParserConfigurationException, SAXException, IOException {

    DocumentBuilder docBuilder = createDocumentBuilder(errorHandler);
    Document doc = docBuilder.parse(inputSource);
    return doc.getDocumentElement();
  }

  public static void setAttribute(Element parent, String att, boolean value) {
    parent.setAttribute(att, String.valueOf(value));
  }

  /**
   * The attribute is written only when the value differs from the default. A reader using
   * getBooleanAttribute with the same default gets the value back: value false with default false
   * writes nothing, and the read returns false.
   */
  public static void setAttribute(Element parent, String att, boolean value,
      boolean defaultValue) {
    if (value != defaultValue) {
      setAttribute(parent, att, value);
    }
  }

  public static void setAttribute(Element parent, String att, double value) {
    parent.setAttribute(att, String.valueOf(value));
  }

  public static void setAttribute(Element parent, String att, int value) {
    parent.setAttribute(att, String.valueOf(value));
  }

  public static void setAttribute(Element parent, String att, Number value) {
    parent.setAttribute(att, String.valueOf(value));
  }

  /**
   * Written only when ObjectUtilities.equals reports a difference, so an attribute equal to the
   * default is left out.
   */
  public static void setAttribute(Element parent, String att, String value,
      String defaultValue) {
    if (!ObjectUtilities.equals(value, defaultValue)) {
      parent.setAttribute(att, value);
    }
  }

  /**
   * As with addNamespaceAttribute, the declaration must sit in the xmlns namespace so that the
   * prefix is accepted.
   */
  public static void setAttributeXSDNamespace(Element node) throws DOMException {
    node.setAttributeNS("http://www.w3.org/2000/xmlns/",
        "xmlns:xsd",
        "http://www.w3.org/2001/XMLSchema");
  }

  public static void setAttributeXSINamespace(Element node) throws DOMException {
    node.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi",
        "http://www.w3.org/2001/XMLSchema-instance");
  }

  /**
   * Declares the default namespace through an attribute only; elements already created keep the
   * namespace URI they were given.
   */
  public static void setDefaultNamespace(Element node, String uri) {
    node.setAttributeNS("http://www.w3.org/2000/xmlns/",
        "xmlns", uri);
  }

  /**
   * The indent-amount key is namespace-qualified; it sets the width of each indentation level on
   * the JDK's built-in transformer.
   */
  private static void setDefaultOutputProperties(Transformer transformer) {
    transformer.setOutputProperty(OutputKeys.METHOD, "xml");
    transformer.setOutputProperty(OutputKeys.ENCODING, ENCODING);
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    transformer.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "2");
  }

  /**
   * Uses the xsi prefix; setAttributeXSINamespace writes the matching declaration.
   */
  public static void setNull(Element element) {
    element.setAttributeNS(
        "http://www.w3.org/2001/XMLSchema-instance",
        "xsi:nil",
        "true");
  }

  public static void setType(Element element, String type)
      throws DOMException {
    element.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", type);
  }

  /**
   * Returns the XML representation of the document.
   * 
   * @return String representation of the document
   * @throws TransformerException
   *           if an error occurs when writing
   */
  public static String toString(Document document) throws TransformerException {
    // Only the document element is serialized, so any DOCTYPE is left out; writeDocument keeps it.
    StringWriter out = new StringWriter();
    writeXML(out, document.getDocumentElement());
    return out.toString();
  }

  /**
   * Works on a copy of the allowed set and removes each value once it is seen. A value still in
   * the original set but gone from the copy is a repeat, and a value never in the set is not
   * allowed. For example, with {"a","b"} the sequence a, b, a fails on the second a. Values need
   * not all appear, an absent attribute reads as "", and the iterator is left consumed.
   */
  public static boolean verifyAttributeSingleness(
      final ElementIterator elements,
      final String attribName,
      final Set<String> stringValues) throws XmlParseException {
    final Set<String> allowedValues = new HashSet<String>(stringValues);
    while (elements.hasNext()) {
      final Element nextElement = elements.nextElement();
      final String attributeValue = nextElement.getAttribute(attribName);
      if (allowedValues.contains(attributeValue)) {
        allowedValues.remove(attributeValue);
      } else if (stringValues.contains(attributeValue)) {
        throw new XmlParseException(attributeValue
            + " only once allowed for attribute " + attribName + " at element "
            + nextElement.getNodeName());
      } else {
        throw new XmlParseException(attributeValue + " not allowed for attribute "
            + attribName + " at element " + nextElement.getNodeName());
      }
    }
    return true;
  }

  /**
   * Each attribute is parsed with getIntAttribute, so a missing or non-numeric value throws
   * NumberFormatException. For example, 1, 2, 1 fails on the second 1.
   */
  public static boolean verifyIntAttributeSingleness(
      final ElementIterator elements,
      final String attribName) throws XmlParseException {
    final Set<Integer> usedValues = new HashSet<Integer>();
    while (elements.hasNext()) {
      final Element nextElement = elements.nextElement();
      final Integer attributeValue = new Integer(getIntAttribute(nextElement, attribName));
      if (usedValues.contains(attributeValue)) {
        throw new XmlParseException(attributeValue
            + " only once allowed for attribute " + attribName + " at element "
            + nextElement.getNodeName());
      } else {
        usedValues.add(attributeValue);
      }
    }
    return true;
  }

  /**
   * Attributes are compared as raw strings against range.getStringSet() rather than parsed, so
   * they must match its entries character for character.
   */
  public static boolean verifyIntAttributeSingleness(
      final ElementIterator elements,
      final String attribName,
      final Range range) throws XmlParseException {
    return verifyAttributeSingleness(elements, attribName, range.getStringSet());
  }

  public static void writeDocument(final Document doc, final Result result)
      throws TransformerException {
    final TransformerFactory transformerFactory = TransformerFactory.newInstance();
    final Transformer transformer = transformerFactory.newTransformer();
    final DocumentType doctype = doc.getDoctype();
    // These output properties carry the public and system IDs into the written DOCTYPE
    // declaration; an ID that is null is simply not set.
    if (doctype != null) {
      if (doctype.getPublicId() != null) {
        transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
      }
      if (doctype.getSystemId() != null) {
        transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
      }
    }
    // Called after the DOCTYPE properties; it sets different keys, so they do not overwrite one
    // another.
    setDefaultOutputProperties(transformer);
    final Source source = new DOMSource(doc);
    transformer.transform(source, result);
  }

  public static String writeDomNodeAsDocument(final Node domNode) throws TransformerException {
    TransformerFactory transformerFactory = TransformerFactory.newInstance();
    // No default output properties are set, so the transformer's own defaults apply, including the
    // leading XML declaration that writeDomNode strips.
    Transformer transformer = transformerFactory.newTransformer();
    DOMSource source = new DOMSource(domNode);
    final StringWriter writer = new StringWriter();
    final StreamResult result = new StreamResult(writer);
    transformer.transform(source, result);
    return writer.toString();
  }

  /**
   * Shared serializer for both writeXML overloads; a new Transformer is built each time.
   */
  private static void writeXml(Source source, Result result)
      throws TransformerConfigurationException,
      TransformerFactoryConfigurationError,
      TransformerException {
    Transformer transformer = TransformerFactory.newInstance()
        .newTransformer();
    setDefaultOutputProperties(transformer);
    transformer.transform(source, result);
  }

  /**
   * The stream receives UTF-8 bytes as set in setDefaultOutputProperties, and the caller keeps
   * ownership of the stream.
   */
  public static void writeXML(OutputStream out, Element root)
      throws TransformerException {
    Source source = new DOMSource(root);
    Result result = new StreamResult(out);
    writeXml(source, result);
  }

  /**
   * Writes the XML representation of an Element and all contained subelements
   * to a Writer.
   * 
   * @throws TransformerException
   *           if an error occurs when writing
   */
  public static void writeXML(Writer w, Element root)
      throws TransformerException {
    Source source = new DOMSource(root);
    Result result = new StreamResult(w);
    writeXml(source, result);
  }

  public static String writeDomNode(final Node domNode) throws TransformerException {
    String nodeAsDocumentString = writeDomNodeAsDocument(domNode);
    // Strips the XML declaration the transformer writes in front. The pattern stops at the first
    // end of a processing instruction, so only the declaration itself is removed.
    return nodeAsDocumentString.replaceFirst("<\\?xml.*?\\?>", "");
  }
}
