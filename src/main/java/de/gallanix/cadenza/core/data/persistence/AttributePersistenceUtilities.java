/*
 * Writes attribute definitions and rows of attribute values into a dom4j element tree and reads
 * them back. Definitions go under an attributeDefinitionList element as attributeDefinition
 * elements carrying name and type. Rows go under a rowList element, with one attributeValueList
 * per row and one attributeValue per cell; a null cell is marked nil and gets no value attribute.
 * Type names are mapped by AttributeTypePersister and cell strings by AttributeTypeValuePersister.
 * Reading values needs the column types, which getAttributeTypes can derive from the definitions.
 */
package de.gallanix.cadenza.core.data.persistence;

import de.gallanix.lib.attribute.AtomicAttributeDescription;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAtomicAttributeDescription;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;

import org.dom4j.Element;

public class AttributePersistenceUtilities {

  private static final String TAG_ATTRIBUTE_DEFINITION_LIST = "attributeDefinitionList"; //$NON-NLS-1$
  private static final String TAG_ATTRIBUTE_DEFINITION = "attributeDefinition"; //$NON-NLS-1$
  private static final String TAG_ATTRIBUTE_VALUE_LIST = "attributeValueList"; //$NON-NLS-1$
  private static final String TAG_ATTRIBUTE_VALUE = "attributeValue"; //$NON-NLS-1$
  private static final String TAG_ROW_LIST = "rowList"; //$NON-NLS-1$

  private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
  private static final String ATTRIBUTE_TYPE = "type"; //$NON-NLS-1$
  private static final String ATTRIBUTE_VALUE = "value"; //$NON-NLS-1$

  /**
   * Takes the next attributeDefinitionList element from the given iterator and builds one
   * description per attributeDefinition child, so the result has the same length and order as
   * those children.
   */
  public static IAtomicAttributeDescription[] readAtomicAttributes(ElementIterator iterator)
      throws XmlParseException {
    Element attributeListElement = iterator.nextElement(TAG_ATTRIBUTE_DEFINITION_LIST, true);
    ElementIterator attributeListIterator = new ElementIterator(attributeListElement);
    Element[] attributeElements = attributeListIterator.nextElements(TAG_ATTRIBUTE_DEFINITION, true);
    IAtomicAttributeDescription[] attributes = new IAtomicAttributeDescription[attributeElements.length];
    for (int i = 0; i < attributeElements.length; i++) {
      attributes[i] = readAtomicAttribute(attributeElements[i]);
    }
    // Runs on the child iterator only after all attributeDefinition children are taken, so its
    // check covers whatever is left inside the list element.
    attributeListIterator.checkForNoMoreElements();
    return attributes;
  }

  public static IAtomicAttributeDescription readAtomicAttribute(Element parent)
      throws XmlParseException {
    String name = ElementUtilities.getRequiredStringAttributeValue(parent, ATTRIBUTE_NAME);
    String typeName = ElementUtilities.getRequiredStringAttributeValue(parent, ATTRIBUTE_TYPE);
    // An unknown type name ends the read with the XmlParseException thrown by
    // AttributeTypePersister.
    AttributeType attributeType = new AttributeTypePersister().parseAttributeType(typeName);
    return new AtomicAttributeDescription(name, attributeType);
  }

  /**
   * Returns one array per attributeValueList under the next rowList element, and every row is
   * parsed with the same column types.
   */
  public static Object[][] readAttributeValues(
      ElementIterator iterator,
      AttributeType[] attributeTypes) throws XmlParseException {
    Element rowListElement = iterator.nextElement(TAG_ROW_LIST, true);
    ElementIterator rowIterator = new ElementIterator(rowListElement);
    Element[] valueListElements = rowIterator.nextElements(TAG_ATTRIBUTE_VALUE_LIST, true);
    Object[][] values = new Object[valueListElements.length][];
    for (int i = 0; i < valueListElements.length; i++) {
      values[i] = readAttributeValues(valueListElements[i], attributeTypes);
    }
    rowIterator.checkForNoMoreElements();
    return values;
  }

  private static Object[] readAttributeValues(
      Element valueListElement,
      AttributeType[] attributeTypes) throws XmlParseException {
    ElementIterator valueListIterator = new ElementIterator(valueListElement);
    Element[] valueElements = valueListIterator.nextElements(TAG_ATTRIBUTE_VALUE, true);
    Object[] values = new Object[valueElements.length];
    for (int i = 0; i < valueElements.length; i++) {
      // Types are matched to cells by position, so attributeTypes needs at least as many entries
      // as the row has attributeValue elements. With an int type and a string type, a row holding
      // value="5" and a nil cell reads back as the Integer 5 and null.
      values[i] = readAttributeValue(valueElements[i], attributeTypes[i]);
    }
    valueListIterator.checkForNoMoreElements();
    return values;
  }

  public static Object readAttributeValue(Element parent, AttributeType attributeType)
      throws XmlParseException {
    // The nil mark is checked first because a null cell has no value attribute, and that attribute
    // is otherwise required.
    if (ElementUtilities.isNil(parent)) {
      return null;
    }
    String stringValue = ElementUtilities.getRequiredStringAttributeValue(parent, ATTRIBUTE_VALUE);
    return new AttributeTypeValuePersister().parseAttributeValue(attributeType, stringValue);
  }

  /**
   * Appends a new attributeDefinitionList on each call, with one child per description in array
   * order; an empty array yields an empty list element.
   */
  public static void addAtomicAttributes(Element parent, IAtomicAttributeDescription[] attributes) {
    Element attributeDefinitionListElement = parent.addElement(TAG_ATTRIBUTE_DEFINITION_LIST);
    for (IAtomicAttributeDescription element : attributes) {
      Element attributeDefinitionElement = attributeDefinitionListElement.addElement(TAG_ATTRIBUTE_DEFINITION);
      addAtomicAttribute(attributeDefinitionElement, element);
    }
  }

  public static void addAtomicAttribute(Element parent, IAtomicAttributeDescription attribute) {
    parent.addAttribute(ATTRIBUTE_NAME, attribute.getName());
    parent.addAttribute(ATTRIBUTE_TYPE, new AttributeTypePersister().getPersistenceName(attribute.getType()));
  }

  /**
   * Mirrors readAttributeValues by writing one rowList element, then one attributeValueList per
   * row.
   */
  public static void addAttributeValues(Element parent, Object[][] attributeValues) {
    Element objectIdListElement = parent.addElement(TAG_ROW_LIST);
    for (Object[] element : attributeValues) {
      addAttributeValues(objectIdListElement, element);
    }
  }

  public static void addAttributeValues(Element parent, Object[] values) {
    Element attributeValueListElement = parent.addElement(TAG_ATTRIBUTE_VALUE_LIST);
    for (Object value : values) {
      Element attributeValueElement = attributeValueListElement.addElement(TAG_ATTRIBUTE_VALUE);
      addAttributeValue(attributeValueElement, value);
    }
  }

  /**
   * Null is written with setNil and no value attribute, which readAttributeValue turns back into
   * null. Other values go through getPersistenceString, so a Date is stored in the XSD date
   * format.
   */
  public static void addAttributeValue(Element parent, Object value) {
    if (value == null) {
      ElementUtilities.setNil(parent);
      return;
    }
    parent.addAttribute(
        ATTRIBUTE_VALUE,
        new AttributeTypeValuePersister().getPersistenceString(value));
  }

  /**
   * Collects each description's type in the same order, giving the column array that
   * readAttributeValues expects.
   */
  public static AttributeType[] getAttributeTypes(IAtomicAttributeDescription[] attributes) {
    AttributeType[] attributeTypes = ArrayUtilities.transform(
        attributes,
        AttributeType.class,
        new ITransformer<IAtomicAttributeDescription, AttributeType>() {
          @Override
          public AttributeType transform(IAtomicAttributeDescription input) {
            return input.getType();
          }
        });
    return attributeTypes;
  }
}
