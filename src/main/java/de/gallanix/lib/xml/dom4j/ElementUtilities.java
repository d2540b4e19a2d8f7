package de.gallanix.lib.xml.dom4j;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.PrimitiveAttributes;
import de.gallanix.lib.xml.XmlConstants;
import de.gallanix.lib.xml.dom.DOMUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableModel;
import javax.xml.transform.TransformerException;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.XPath;
import org.dom4j.xpath.DefaultXPath;

/**
 * Static helpers for reading and writing dom4j elements, attributes and xsi attributes.
 */
public class ElementUtilities {

 /**
  * Used by isNil and setNil; the prefix is part of the qualified name given here.
  */
 private static final QName ATTRIBUTE_XSI_NIL = QName.get("xsi:nil",
   "http://www.w3.org/2001/XMLSchema-instance");

 private static final QName ATTRIBUTE_XSI_TYPE = QName.get("type", "xsi",
   "http://www.w3.org/2001/XMLSchema-instance");

 private ElementUtilities() {
  throw new UnreachableCodeReachedException();
 }

 public static Element insertAtFront(final Element parentElement, final QName tag) {
  final Element element = DocumentHelper.createElement(tag);
  insertAtFront(parentElement, element);
  return element;
 }

 public static void insertAtFront(final Element root, final Element element) {
  List<Element> elements = getElementList(root);
  // Adding to the live child list at index 0 puts the element before all existing child elements.
  // When there are none it is appended through the element.
  if (elements.size() > 0) {
   elements.add(0, element);
  }
  else {
   root.add(element);
  }
 }

 public static boolean matches(final Document document, final String xPath) {
  return document.selectSingleNode(xPath) != null;
 }

 public static void insertAfter(
   final Node rootNode,
   final String xPath,
   final Element insertElement) {
   
  insertAfter(rootNode, new DefaultXPath(xPath), insertElement);
 }

 public static void insertAfter(
   final Node rootNode,
   final XPath xPath,
   final Element insertElement) {
   
  // Throws NullPointerException if the XPath selects nothing, and ClassCastException if it selects
  // a non-element node.
  final Element successor = (Element) xPath.selectSingleNode(rootNode);
  final List<Element> siblings = getElementList(successor.getParent());
  // Example: a successor at index 2 of 5 siblings gives insert index 3; the last of 5 gives 5,
  // which appends.
  final int insertIndex = siblings.indexOf(successor) + 1;
  if (insertIndex == siblings.size()) {
   siblings.add(insertElement);
  }
  else {
   siblings.add(insertIndex, insertElement);
  }
 }

 public static void insertBefore(
   final Document document,
   final String xPath,
   final Element insertElement) {
  insertBefore((Element) document.selectSingleNode(xPath), insertElement);
 }

 public static void insertBefore(
   final Element successor,
   final Element insertElement) {
  final List<Element> siblings = getElementList(successor.getParent());
  // The successor is among its parent's children, so indexOf is at least 0 and the new element
  // takes its place, moving it back by one.
  final int insertIndex = siblings.indexOf(successor);
  siblings.add(insertIndex, insertElement);
 }

 public static void insertBefore(
   Element rootElement,
   final String xPath,
   final Element insertElement) {

  final Element successor = (Element) rootElement.selectSingleNode(xPath);
  final List<Element> siblings = getElementList(successor.getParent());
  final int insertIndex = siblings.indexOf(successor);
  siblings.add(insertIndex, insertElement);
 }

 public static String getRequiredStringAttributeValue(
   final Element element,
   final String attributeName) throws XmlParseException {
  return getRequiredStringAttributeValue(element, new QName(attributeName));
 }

 public static String getRequiredStringAttributeValue(
   final Element element,
   final QName attributeName) throws XmlParseException {
  // Looked up by QName, so an attribute with the same local name in a different namespace does not
  // match.
  final String value = element.attributeValue(attributeName);
  if (value == null) {
   throw new XmlParseException("Required attribute '"
     + attributeName.getQualifiedName() + "' missing in element '"
     + element.getName() + "'.");
  }
  return value;
 }

 /**
  * Returns the values from tags with give name as an string array.
  * 
  * @throws XmlParseException
  *           if no tag with the given name is found.
  */
 public static String[] getRequiredTextElementValues(
   final Element parentElement,
   final String elementName) throws XmlParseException {
  final ArrayList<String> list = getRequiredTextElementValueList(
    parentElement,
    elementName);
  return list.toArray(new String[list.size()]);
 }

 /**
  * Returns the values from tags with give name as a list.
  * 
  * @throws XmlParseException
  *           if no tag with the given name is found.
  */
 public static ArrayList<String> getRequiredTextElementValueList(
   final Element parentElement,
   final String elementName) throws XmlParseException {
  final Iterator<Element> iterator = getElementIterator(
    parentElement,
    elementName);
  ArrayList<String> list = new ArrayList<String>();
  while (iterator.hasNext()) {
   final Element element = iterator.next();
   list.add(element.getText());
  }
  // Throws only when there are no matching children; an element with empty text still counts as
  // present.
  if (list.size() == 0) {
   throw new XmlParseException("Missing required element '" + elementName
     + "'.");
  }
  return list;
 }

 public static Element getRequiredElement(
   final Element parentElement,
   final String elementName) throws XmlParseException {
  return getRequiredElement(parentElement, new QName((elementName)));
 }

 public static Element getRequiredElement(
   final Element parentElement,
   final QName elementQName) throws XmlParseException {
  // Returns the first matching child and ignores any further ones.
  final Element element = parentElement.element(elementQName);
  if (element == null) {
   throw new XmlParseException("Missing required element '" + elementQName
     + "'.");
  }
  return element;
 }

 /**
  * Returns the value of a required child element *without encoding*, i.e. the text() of this element. If the
  * child element has the attribute xsi:nil="true", null is returned.
  * 
  * @param parentElement
  *           the parent element to look for a child element with the given name
  * @param elementName
  *           the name of the child element of interest
  * @return the text() of the child element or <code>null</code>
  * @throws XmlParseException
  *           if there is no child element with the given name
  */
 public static String getRequiredTextElementValue(
   final Element parentElement,
   final String elementName) throws XmlParseException {
  // Missing elements throw, but an element that is present and marked nil gives null.
  return getTextValue(getRequiredElement(parentElement, elementName));
 }

 /**
  * Returns the value of an optional child element *without encoding*, i.e. the text() of this element. If there is
  * no such element or it has the attribute xsi:nil="true", null is returned.
  * 
  * @param parentElement
  *           the parent element to look for a child element with the given name
  * @param elementName
  *           the name of the child element of interest
  * @return the text() of the child element or <code>null</code>
  */
 public static String getTextElementValue(
   final Element parentElement,
   final String elementName) throws XmlParseException {
  return getTextValue(parentElement.element(elementName));
 }

 public static String getTextValue( final Element element) throws XmlParseException {
  // A null element is treated like an absent optional value, so it is safe to pass the result of
  // element lookup directly.
  if (element == null || isNil(element)) {
   return null;
  }
  return element.getText();
 }

 public static void addTextElements(Element parentElement,
   final String elementName,
   final String[] texts) {
  for (String text : texts) {
   addTextElement(parentElement, elementName, text);
  }
 }

 public static Element addTextElement(
   final Element parentElement,
   final String elementName,
   final String text) {
  final Element element = parentElement.addElement(elementName);
  ElementUtilities.addText(element, text);
  return element;
 }

 public static Element addTextElement(
   final Element parentElement,
   final QName elementName,
   final String text) {
  final Element element = parentElement.addElement(elementName);
  ElementUtilities.addText(element, text);
  return element;
 }

 public static void addTextElements(
   final Element parent,
   final String tagName,
   final int[] texts) {
  for (int text : texts) {
   addTextElement(parent, tagName, String.valueOf(text));
  }
 }

 public static int getIntValue(final Element element) throws XmlParseException {
  try {
   return Integer.parseInt(element.getText());
  }
  catch (NumberFormatException e) {
   throw new XmlParseException(
     "Required int element value for element '"
       + element.getName()
       + "' is not an integer",
     e);
  }
 }

 /**
  * Returns whether the element has the attribute xsi:nil="true".
  */
 public static boolean isNil(final Element element) throws XmlParseException {
  final String attributeValue = element.attributeValue(ATTRIBUTE_XSI_NIL);
  // An absent attribute means not nil; present values are converted by PrimitiveAttributes and may
  // throw.
  return attributeValue != null
    && PrimitiveAttributes.convertBoolean(attributeValue);
 }

 public static void addTable(final Element parent, final String tag, final TableModel tm) {
  // Each table row becomes one element with one "value" child per column, in column order.
  final int rowCount = tm.getRowCount(), colCount = tm.getColumnCount();
  for (int i = 0; i < rowCount; i++) {
   Element elem = parent.addElement(tag);
   for (int j = 0; j < colCount; j++) {
    addValue(elem, tm.getValueAt(i, j));
   }
  }
 }

 private static void addValue(final Element elem, final Object value) {
  addText(elem.addElement("value"), value);
 }

 public static void addText(final Element element, final Object object) {
  if (object == null) {
   // Null is written as xsi:nil="true" with no text, which isNil and getTextValue read back as
   // null.
   setNil(element);
   return;
  }
  Object textValue = object;
  if (object instanceof Date) {
   // Dates use the shared XSD date format so they can be written consistently; every other type
   // uses String.valueOf.
   textValue = XmlConstants.XSD_DATE_FORMAT.format(object);
  }
  element.addText(String.valueOf(textValue));
 }

 public static void setNil(final Element element) {
  element.addAttribute(ATTRIBUTE_XSI_NIL, "true");
 }

 public static void addAttribute(
   final Element element,
   final String attributeName,
   final boolean value) {
  element.addAttribute(attributeName, String.valueOf(value));
 }

 public static void addAttribute(
   final Element element,
   final String attributeName,
   final boolean value,
   final boolean defaultValue) {
  // An attribute is written only when it differs from the default, so a reader has to supply the
  // same default when the attribute is absent.
  if (value != defaultValue) {
   addAttribute(element, attributeName, value);
  }
 }

 public static void addAttribute(
   final Element element,
   final String attributeName,
   final Number value) {
  Ensure.ensureArgumentNotNull(value);
  element.addAttribute(attributeName, value.toString());
 }

 public static void addAttribute(
   final Element element,
   final String attributeName,
   final double value) {
  element.addAttribute(attributeName, String.valueOf(value));
 }

 public static void addAttribute(
   Element element,
   QName attributeName,
   double value) {
  element.addAttribute(attributeName, String.valueOf(value));
 }

 public static void addAttribute(
   final Element element,
   final QName attributeName,
   final int value) {
  element.addAttribute(attributeName, String.valueOf(value));
 }

 public static void addAttribute(
   final Element element,
   final String attributeName,
   final int value) {
  element.addAttribute(attributeName, String.valueOf(value));
 }

 public static void addAttribute(
   final Element element,
   final String attributeName,
   final int value,
   final int defaultValue) {
  if (value != defaultValue) {
   addAttribute(element, attributeName, value);
  }
 }

 public static boolean getRequiredBooleanAttributeValue(
   final Element element,
   final String attributeName) throws XmlParseException {
  final Attribute attribute = getRequiredAttribute(element, attributeName);
  return getBooleanValue(attribute.getText());
 }

 public static Attribute getRequiredAttribute(
   final Element element,
   final String attributeName) throws XmlParseException {
  final Attribute attribute = element.attribute(attributeName);
  if (attribute == null) {
   throw new XmlParseException("Required attribute '" + attributeName + "' missing.");
  }
  return attribute;
 }

 public static boolean getBooleanAttributeValue(
   final Element element,
   final String attributeName,
   final boolean defaultValue) {
  final Attribute attribute = element.attribute(attributeName);
  // Only the exact text "true" gives true; "TRUE" or "1" give false, unlike getBooleanValue.
  return attribute == null ? defaultValue : "true".equals(attribute.getText()); //$NON-NLS-1$
 }

 public static int getIntAttributeValue(
   final Element element,
   final String attributeName,
   final int defaultValue) {
  try {
   // Both a missing attribute and an unparsable value fall back to the default.
   return getRequiredIntAttributeValue(element, attributeName);
  }
  catch (XmlParseException e) {
   return defaultValue;
  }
 }

 public static double getDoubleAttributeValue(
   final Element element,
   final String attributeName,
   final double defaultValue) {
  try {
   return getRequiredDoubleAttributeValue(element, attributeName);
  }
  catch (XmlParseException e) {
   return defaultValue;
  }
 }

 public static double getRequiredDoubleAttributeValue(
   final Element element,
   final String attributeName) throws XmlParseException {
  return getRequiredDoubleAttributeValue(element, new QName(attributeName));
 }

 public static double getRequiredDoubleAttributeValue(
   final Element element,
   final QName attributeName) throws XmlParseException {
  return getRequiredDoubleAttributeValue(element, attributeName, false);
 }

 /**
  * Returns the double representation of the attribute value. The <code>normalizeDecimalPoint</code>
  * flag determines whether a decimal comma in the attribute value is treated as a decimal point.
  * 
  * @throws XmlParseException
  *           if the attribute is missing or its value is not a valid double
  */
 public static double getRequiredDoubleAttributeValue(
   final Element element,
   final String attributeName,
   final boolean normalizeDecimalPoint) throws XmlParseException {
  return getRequiredDoubleAttributeValue(
    element,
    new QName(attributeName),
    normalizeDecimalPoint);
 }

 /**
  * Returns the double representation of the attribute value. The <code>normalizeDecimalPoint</code>
  * flag determines whether a decimal comma in the attribute value is treated as a decimal point.
  * 
  * @throws XmlParseException
  *           if the attribute is missing or its value is not a valid double
  */
 public static double getRequiredDoubleAttributeValue(
   final Element element,
   final QName attributeName,
   final boolean normalizeDecimalPoint) throws XmlParseException {
  String string = getRequiredStringAttributeValue(element, attributeName);
  if (normalizeDecimalPoint) {
   // Example: "3,5" becomes "3.5". Thousands separators are not handled: "1,234.5" becomes
   // "1.234.5" and fails to parse.
   string = string.replace(',', '.');
  }
  try {
   return Double.parseDouble(string);
  }
  catch (NumberFormatException e) {
   throw new XmlParseException("Illegal format for a double value in attribute '"
     + attributeName
     + "'", e);
  }
 }

 public static boolean hasAttribute(
   final Element element,
   final String attributeName) {
  return element.attribute(attributeName) != null;
 }

 public static int getRequiredIntAttributeValue(
   final Element element,
   final String attributeName) throws XmlParseException {
  final String string = getRequiredStringAttributeValue(element, attributeName);
  try {
   return Integer.parseInt(string);
  }
  catch (NumberFormatException e) {
   throw new XmlParseException("Illegal format for an int value in attribute '"
     + attributeName
     + "'", e);
  }
 }

 public static long getRequiredLongAttributeValue(
   final Element element,
   final String attributeName) throws XmlParseException {
  final String string = getRequiredStringAttributeValue(element, attributeName);
  try {
   return Long.parseLong(string);
  }
  catch (NumberFormatException e) {
   throw new XmlParseException("Illegal format for a long value in attribute '"
     + attributeName
     + "'", e);
  }
 }

 public static double getRequiredDoubleTextElementValue(
   final Element element,
   final String tagName) throws XmlParseException {
  // A nil element gives null text, and Double.parseDouble then throws NullPointerException, not
  // XmlParseException.
  final String text = getRequiredTextElementValue(element, tagName);
  try {
   return Double.parseDouble(text);
  }
  catch (NumberFormatException e) {
   throw new XmlParseException("Illegal format for a double value in tag '"
     + tagName
     + "'", e);
  }
 }

 public static double getRequiredDoubleTextValue(final Element element) throws XmlParseException {
  final String text = element.getText();
  try {
   return Double.parseDouble(text);
  }
  catch (NumberFormatException e) {
   throw new XmlParseException("Illegal format for a double value in tag '" + element.getName() + "'" , e);
  }
 }
 
 public static long getRequiredLongTextValue(final Element element) throws XmlParseException {
  final String text = element.getText();
  try {
   return Long.parseLong(text);
  }
  catch (NumberFormatException e) {
   throw new XmlParseException("Illegal format for a long value in tag '" + element.getName() + "'" , e);
  }
 }
 
 public static Element selectSingleElement(final Element root,
   final String xPath) {
  return (Element) root.selectSingleNode(xPath);
 }
 
 public static Element selectSingleElement(final Document root,
   final String xPath) {
  return (Element) root.selectSingleNode(xPath);
 }

 public static Element[] elements(final Element element) {
  final List<Element> allParameters = getElementList(element);
  return allParameters.toArray(new Element[allParameters.size()]);
 }

 public static String asString(final Element element) {
  // A copy is serialized, so the element keeps its own parent and document.
  Document document = DocumentFactory.getInstance().createDocument(element.createCopy());
  return DocumentUtilities.asString(document);
 }

 public static Element read(final String source) throws DisyIOException {
  final Document document = DocumentUtilities.read(source);
  return document.getRootElement();
 }

 public static boolean getBooleanValue(String value) throws XmlParseException {
  return PrimitiveAttributes.convertBoolean(value);
 }

 public static String getType(final Element element) {
  return element.attributeValue(ATTRIBUTE_XSI_TYPE);
 }

 public static void setAttributeXSINamespace(final Element parent) {
  parent.addNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
 }

 public static void setType(final Element tag, final String value) {
  tag.addAttribute(ATTRIBUTE_XSI_TYPE, value);
 }

 public static String getAttributeValue(
   Element element,
   String attributeName,
   String defaultValue) {
  final Attribute attribute = element.attribute(attributeName);
  if (attribute == null) {
   return defaultValue;
  }
  String value = attribute.getText();
  // An attribute with an empty value is treated the same as a missing one and gives the default.
  if (value == null || value.length() == 0) {
   return defaultValue;
  }
  return value;
 }

 public static String[] getTextElementValues(final Element[] elements) {
  final String[] values = new String[elements.length];
  for (int i = 0; i < elements.length; i++) {
   values[i] = elements[i].getText();
  }
  return values;
 }

 public static String getNonEmptyTextValue(final Element element) throws XmlParseException {
  final String value = element.getText();
  if (StringUtilities.isNullOrEmpty(value)) {
   throw new XmlParseException("element " + element.getName() + " must not be empty.");
  }
  return value;
 }

 public static Element getFirstElement(final Element parent) {
  // Throws IndexOutOfBoundsException when the parent has no child elements.
  return (Element) parent.elements().get(0);
 }

 public static Element getLastElement(final Element parent) {
  final List<Element> allElements = getElementList(parent);
  // Example: 3 children give index 2; with no children the index is -1 and get throws.
  return allElements.get(allElements.size() - 1);
 }

 public static String[] getTextElementValues(final Element element, final String tagName) {
  return getTextElementValues(getElements(element, tagName));
 }

 public static Element[] getElements(final Element element, final String tagName) {
  final List<Element> list = getElementList(element, tagName);
  return list.toArray(new Element[list.size()]);
 }

 public static Element[] getElements(Element element) {
  List<Element> list = getElementList(element);
  return list.toArray(new Element[list.size()]);
 }

 public static void copyAttribute(final Element sourceElement, final Element destinationElement, String attributeName) {
  // If the source does not have the attribute, a null value is passed to addAttribute.
  destinationElement.addAttribute(attributeName, sourceElement.attributeValue(attributeName));
 }

 /**
  * Removes the specified attribute, if present.
  */
 public static void removeAttribute(final Element element, final String attributeName) {
  final Attribute attribute = element.attribute(attributeName);
  if (attribute != null) {
   element.remove(attribute);
  }
 }
 
 /**
  * Adds an attribute with the given value to the specified element. After removing the attribute specified, if it existed previously.
  */
 public static void replaceAttributeValue(final Element element, final String attributeName, final String newAttributeValue) { 
  removeAttribute(element, attributeName);
  // Removing first means the new value replaces the old one rather than being added next to it.
  element.addAttribute(attributeName, newAttributeValue);
 }

 public static Number getNumberAttribute(final Element element, final String attributeName) {
  // A missing attribute passes null to the Double constructor and throws; non-numeric text throws
  // NumberFormatException.
  return new Double(element.attributeValue(attributeName));
 }

 public static String writeDom4JElement(final Element dom4jElement)  throws TransformerException, DocumentException {
  return DOMUtilities.writeDomNodeAsDocument(ConversionUtilities.transformToDOM(dom4jElement));

 }

 /**
  * Gets the single optional child element named <code>childName</code> of <code>parent</code><br>
  * <br>
  * Throws a {@link XmlParseException}, if this Element contains more than one Child called <code>childName</code>.
  * If there is no Element called <code>childName</code>, <code>null</code> is returned.
  * @param parent
  * 			the {@link Element} to search for Children called  <code>childName</code>,
  * @param childName 
  * 			the name of the optional child as String
  * @return
  * 			the optional child element named <code>childName</code> or null
  * @throws XmlParseException
  * 			if parent contains more than one Child called <code>childName</code> 
  */
 public static Element getSingleOptionalElement(Element parent, String childName) throws XmlParseException {
  final List<Element> list = getElementList(parent, childName);
  // More than one match is a parse error, unlike element(), which would just take the first.
  if (list.size() > 1) {
   throw new XmlParseException("Element '" + parent.getName() + "' must not contain more than one child called '" + childName + "'.");
  } 
  if (list.size() == 0) {
   return null;
  }
  return list.get(0);
 }

 /**
  * Gets the first Element named <code>tagName</code> that has an attribute named <code>attributeName</code> with value 
  * <code>attributeValue</code> of arbitrary depth of subtree in <code>document</code>. If the document does not
  * contain such Element this method will return <code>null</code>. If more than one Child with suchfeatures is found
  * the first one in document order is taken.
  * 
  * @param document    {@link Document} with arbitrary content structure
  * @param tagName
  * @param attributeName
  * @param attributeValue
  * @return the first {@link Element} described by <code>tagName</code>, <code>attributeName</code> and <code>attributeValue</code> in <code>document</code>,
  * null if no such Element can be found.
  */
 public static Element getFirstElementByAttributeValue(Document document, String tagName, String attributeName, String attributeValue) {
  // The names are inserted into the XPath unescaped, so they must be valid XPath name tests.
  String xPath ="//" + tagName + "/@" + attributeName;
  List<Attribute> attributes = selectAttributeNodes(document, xPath);
  for (Attribute attribute : attributes) {
   // Attributes come back in document order, so the first exact value match wins.
   if (attribute.getValue().equals(attributeValue)) {
    return attribute.getParent();
   }
  }
  return null; // none found
 }

 private static List<Attribute> selectAttributeNodes(Document document, String xPath) {
  List<Attribute> attributes = document.selectNodes(xPath);
  return attributes;
 }

 public static List<Element> getElementList(final Element parent) {
  // dom4j returns a live view of the children: changing it changes the parent, which the insert
  // methods depend on.
  return parent.elements();
 }


 public static List<Element> getElementList(final Element parent, final String tagName) {
  return parent.elements(tagName);
 }

 public static List<Element> getElementList(final Element parent, final QName name) {
  return parent.elements(name);
 }

 public static Iterator<Element> getElementIterator(final Element parentElement, final String tagName) {
   return parentElement.elementIterator(tagName);
  }

 public static  Attribute[] getAttributes(Element element) {
  List<Attribute> attributes = element.attributes();
  return attributes.toArray(new Attribute[attributes.size()]);
 }

 public static double getDoubleElementValue(final Element element, final double defaultValue) {
  // Text that is not a number throws NumberFormatException here; it is not wrapped in
  // XmlParseException.
  return element != null ? Double.parseDouble(element.getText()) : defaultValue;
 }

 public static List<Node> selectNodes(Node clientIdNode, String tagName) {
  return clientIdNode.selectNodes(tagName);
 }

}
