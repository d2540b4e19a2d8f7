/*
 * Converts diagram settings to and from dom4j attributes and strings. Colors and primitives go
 * through library helpers that take defaults, and geo reference and annotation type codes map to
 * fixed names and back. Values are written with a companion type attribute so they can be rebuilt
 * as Double, Date or String. The name-mapping pairs (geo type, annotation type, identifier value
 * and type) must stay exact inverses, because the reader picks the parse from the stored name. All
 * members are static and keep no state beyond constants, and dates on both sides use the shared
 * XmlConstants.XSD_DATE_FORMAT.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.persistence.DDataSourceSource;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSource;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.XmlConstants;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.awt.Color;
import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.dom4j.Element;

public class DomUtil {

  /**
   * Written for DGeoReference.GLOBAL; the other two geo types reuse the DOrthogonalDirection
   * descriptions instead of their own constants.
   */
  private static final String VALUE_GLOBAL = "Global";
  /**
   * Default attribute pair for identifiers: setIdentifierAsAttributes writes these two names and
   * restoreIdentifier reads the same two.
   */
  private static final String ATTRIB_INDEX_VALUE = "indexValue";
  private static final String ATTRIB_INDEX_VALUE_TYPE = "indexValueType";
  /**
   * Type names written by getAnnotationType and getIdentifierType and read back by
   * restoreAnnotationType; they are compared with equals, so case matters.
   */
  private static final String VALUE_STRING = "String";
  private static final String VALUE_DATE = "Date";
  private static final String VALUE_NUMBER = "Number";
  private static final String VALUE_UNDEFINED = "Undefined";

  public static void appendColorChild(Element parent, String tagName, Color color) {
    ColorAttribute.add(parent, tagName, color);
  }

  public static Color restoreColor(Element parent, String tagName, Color defaultColor)
      throws XmlParseException {
    return ColorAttribute.restore(parent, tagName, defaultColor);
  }

  public static boolean restoreBoolean(Element element, String attribName, boolean defaultValue) {
    return ElementUtilities.getBooleanAttributeValue(element, attribName, defaultValue);
  }

  public static int restoreInt(Element element, String attribName, int defaultValue) {
    return ElementUtilities.getIntAttributeValue(element, attribName, defaultValue);
  }

  public static double restoreDouble(Element element, String attribName, double defaultValue) {
    return ElementUtilities.getDoubleAttributeValue(element, attribName, defaultValue);
  }

  public static String restoreString(Element element, String attribName, String defaultValue) {
    return ElementUtilities.getAttributeValue(element, attribName, defaultValue);
  }

  public static String getGeoReferenceTypeAsString(DGeoReference geoReference) {
    if (geoReference.getGeoReferenceType() == DGeoReference.COLUMN) {
      return DOrthogonalDirection.COLUMNS.getDescription();
    } else if (geoReference.getGeoReferenceType() == DGeoReference.ROW) {
      return DOrthogonalDirection.ROWS.getDescription();
    } else if (geoReference.getGeoReferenceType() == DGeoReference.GLOBAL) {
      return VALUE_GLOBAL;
    }

    // An unknown code is an unchecked RuntimeException here, whereas restoreGeoReferenceType
    // reports an unknown name with the checked SourceException.
    throw new RuntimeException(
        "Value " + geoReference.getGeoReferenceType() + " is illegal for geoReferenceType");

  }

  /**
   * Inverse of getGeoReferenceTypeAsString; a null argument matches none of the equals calls and
   * so also throws.
   */
  public static int restoreGeoReferenceType(String geoReferenceType) throws SourceException {
    if (DOrthogonalDirection.COLUMNS.getDescription().equals(geoReferenceType)) {
      return DGeoReference.COLUMN;
    } else if (DOrthogonalDirection.ROWS.getDescription().equals(geoReferenceType)) {
      return DGeoReference.ROW;
    } else if (VALUE_GLOBAL.equals(geoReferenceType)) {
      return DGeoReference.GLOBAL;
    } else {
      throw new SourceException("Value " + geoReferenceType + " is illegal for geoReferenceType");
    }
  }

  public static String getPersistenceType(DDataSource dataSource) {
    // A source that knows its own persistence type reports it; any other data source, null
    // included since instanceof is false for null, is reported as VALUE_INLINED.
    if (dataSource instanceof DDataSourceSource) {
      DDataSourceSource source = (DDataSourceSource) dataSource;
      return source.getType();
    }
    return PersistenceConstants.VALUE_INLINED;
  }

  public static String getGeoPersistenceType(DGeoReference geoReference) {
    // Same rule as getPersistenceType, applied to geo references.
    if (geoReference instanceof DGeoReferenceSource) {
      DGeoReferenceSource source = (DGeoReferenceSource) geoReference;
      return source.getGeoType();
    }
    return PersistenceConstants.VALUE_INLINED;
  }

  public static void setAnnotationValueAttribute(Element element, String attribName, Object value) {
    // A null value writes no attribute at all, so a reader later finds the attribute absent rather
    // than empty.
    if (value == null) {
      return;
    }
    if (value instanceof Number) {
      // String.valueOf uses the number's own toString, e.g. Double 2.5 gives "2.5" and Integer 3
      // gives "3".
      element.addAttribute(attribName, String.valueOf(value));
    } else if (value instanceof Date) {
      // Uses the same shared format that restoreDateAttributeValue parses with.
      element.addAttribute(attribName, XmlConstants.XSD_DATE_FORMAT.format(value));
    } else if (value instanceof String) {
      element.addAttribute(attribName, (String) value);
    } else {
      element.addAttribute(attribName, value.toString());
    }
  }

  // annotation types are the DXAxis.ANNOTATION_ codes
  public static Object restoreAnnotationAttributeValue(
      Element element, String attributeName, int annotationType) throws XmlParseException {
    // Only VALUES and DATES get a typed parse; LABELS, UNDEFINED and any unknown code return the
    // raw attribute string.
    if (annotationType == DXAxis.ANNOTATION_VALUES) {
      return restoreNumberAttributeValue(element, attributeName);
    } else if (annotationType == DXAxis.ANNOTATION_DATES) {
      return restoreDateAttributeValue(element, attributeName);
    } else {
      return restoreLabelAttributeValue(element, attributeName);
    }
  }

  public static Double restoreNumberAttributeValue(Element element, String attributeName)
      throws XmlParseException {
    // The primitive is boxed so callers receive it through the Object-returning
    // restoreAnnotationAttributeValue.
    return new Double(ElementUtilities.getRequiredDoubleAttributeValue(element, attributeName));
  }

  public static String restoreLabelAttributeValue(Element element, String attributeName) {
    // dom4j returns null when the attribute is missing; no default is applied.
    return element.attributeValue(attributeName);
  }

  public static Date restoreDateAttributeValue(Element element, String attributeName)
      throws XmlParseException {
    try {
      // A ParseException from the format is wrapped, so callers only handle XmlParseException.
      return XmlConstants.XSD_DATE_FORMAT.parse(element.attributeValue(attributeName));
    } catch (ParseException e) {
      throw new XmlParseException(e);
    }
  }

  public static Set getDirectionStringSet() {
    // A new set is built on each call, so a caller may change it without affecting others; it
    // holds the two direction descriptions and not VALUE_GLOBAL.
    Set directions = new HashSet();
    directions.add(DOrthogonalDirection.COLUMNS.getDescription());
    directions.add(DOrthogonalDirection.ROWS.getDescription());
    return directions;
  }

  /**
   * Codes here must stay in step with restoreAnnotationType: ANNOTATION_VALUES to Number,
   * ANNOTATION_DATES to Date, ANNOTATION_LABELS to String, ANNOTATION_UNDEFINED to Undefined.
   */
  public static String getAnnotationType(int annotationType) {
    if (annotationType == DXAxis.ANNOTATION_VALUES) {
      return VALUE_NUMBER;
    }
    if (annotationType == DXAxis.ANNOTATION_DATES) {
      return VALUE_DATE;
    }
    if (annotationType == DXAxis.ANNOTATION_LABELS) {
      return VALUE_STRING;
    }
    if (annotationType == DXAxis.ANNOTATION_UNDEFINED) {
      return VALUE_UNDEFINED;
    }

    // Unknown codes fail with an unchecked exception, whereas restoreAnnotationType fails with the
    // checked XmlParseException.
    throw new IllegalArgumentException("Annotation type " + annotationType + " undefined.");
  }

  private static String getIdentifierType(Object identifier) {
    // Date is tested before Number; everything else, null included, is typed as String, so a null
    // identifier still gets a type attribute.
    if (identifier instanceof Date) {
      return VALUE_DATE;
    } else if (identifier instanceof Number) {
      return VALUE_NUMBER;
    } else {
      return VALUE_STRING;
    }
  }

  private static void setObjectValueAttributeByType(
      Element element, String attribName, Object object) {
    // Null writes no value attribute; paired with a String type attribute, it is later restored as
    // an empty string.
    if (object == null) {
      return;
    }
    if (object instanceof Number) {
      element.addAttribute(attribName, String.valueOf(object));
    } else if (object instanceof Date) {
      element.addAttribute(attribName, XmlConstants.XSD_DATE_FORMAT.format(object));
    } else {
      element.addAttribute(attribName, object.toString());
    }
  }

  /**
   * Case-sensitive inverse of getAnnotationType; a null or misspelt name throws.
   */
  public static int restoreAnnotationType(String description) throws XmlParseException {
    if (VALUE_NUMBER.equals(description)) {
      return DXAxis.ANNOTATION_VALUES;
    } else if (VALUE_DATE.equals(description)) {
      return DXAxis.ANNOTATION_DATES;
    } else if (VALUE_STRING.equals(description)) {
      return DXAxis.ANNOTATION_LABELS;
    } else if (VALUE_UNDEFINED.equals(description)) {
      return DXAxis.ANNOTATION_UNDEFINED;
    }
    throw new XmlParseException("Undefined xAxis annotation type '" + description + "'");
  }

  public static void setIdentifierAsAttributes(Element element, Object identifier) {
    setValueAndTypeAsAttribute(element, identifier, ATTRIB_INDEX_VALUE, ATTRIB_INDEX_VALUE_TYPE);
  }

  public static void setValueAndTypeAsAttribute(
      Element element, Object object, String valueAttrib, String typeAttrib) {
    // The type attribute is written even when object is null. Example: null is written as type
    // String with no value attribute, and restoreAnnotationObject turns that into an empty string.
    element.addAttribute(typeAttrib, getIdentifierType(object));
    setObjectValueAttributeByType(element, valueAttrib, object);
  }

  public static Object restoreIdentifier(Element element) throws XmlParseException {
    return restoreAnnotationObject(element, ATTRIB_INDEX_VALUE, ATTRIB_INDEX_VALUE_TYPE);
  }

  public static Object restoreAnnotationObject(Element element, String valueAttrib, String typeAttrib)
      throws XmlParseException {
    // Without a type attribute the value is ignored and null is returned; with one, the type name
    // picks the parse, and an unknown name throws.
    if (element.attributeValue(typeAttrib) != null) {
      int annotationType = restoreAnnotationType(element.attributeValue(typeAttrib));
      return restoreObjectFromString(element.attributeValue(valueAttrib), annotationType);
    }
    return null;
  }

  private static Object restoreObjectFromString(String objectString, int annotationType)
      throws XmlParseException {
    try {
      // Dates parse with the shared XSD format. Numbers go through the Double constructor, which
      // throws NumberFormatException, not XmlParseException, on text that is not a number.
      if (annotationType == DXAxis.ANNOTATION_DATES) {
        return XmlConstants.XSD_DATE_FORMAT.parse(objectString);
      } else if (annotationType == DXAxis.ANNOTATION_VALUES) {
        return new Double(objectString);
      }
    } catch (ParseException e) {
      throw new XmlParseException(e);
    }
    // String, UNDEFINED and unknown types keep the text; a missing value becomes an empty string,
    // so a String-typed entry is never restored as null.
    return objectString == null ? "" : objectString;
  }

  public static String getBooleanString(boolean value) {
    // Lowercase literals, the same text Boolean.toString produces.
    return value ? "true" : "false";
  }
}
