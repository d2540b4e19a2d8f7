/*
 * Helpers for writing annotation values as element attributes and reading them back.
 * setAnnotationValueAttribute picks the text form from the value's runtime type, while
 * restoreAnnotationAttributeValue picks the parser from the axis annotation type. Numbers and
 * Dates round-trip when the annotation type matches them; for any other object, the toString text
 * can only be read back as a label.
 */
package de.gallanix.cadenza.diag.persistence.xml.dom4j;

import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.XmlConstants;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.text.ParseException;
import java.util.Date;

import org.dom4j.Element;

public class Utilities {

    public static void setAnnotationValueAttribute(Element element, String attribName, Object value) {
        // A null value adds no attribute at all.
        if (value == null) {
            return;
        }
        if (value instanceof Number) {
            ElementUtilities.addAttribute(element, attribName, (Number) value);
        } else if (value instanceof Date) {
            // Dates use the shared XSD date format, the same one restoreDateAttributeValue parses
            // with.
            element.addAttribute(attribName, XmlConstants.XSD_DATE_FORMAT.format(value));
        } else if (value instanceof String) {
            element.addAttribute(attribName, (String)value);
        } else {
            // Any other type falls back to toString, which restore can only return as a String
            // label.
            element.addAttribute(attribName, value.toString());
        }
    }

    /**
     * ANNOTATION_VALUES is restored as a number, ANNOTATION_DATES as a date, anything else as a label.
     */
    public static Object restoreAnnotationAttributeValue(Element element, String attributeName, int annotationType)
            throws XmlParseException {
        // For an axis with ANNOTATION_VALUES, an attribute "2.5" comes back as the Double 2.5;
        // with ANNOTATION_DATES, the same text would have to parse as an XSD date.
        if (annotationType == DXAxis.ANNOTATION_VALUES) {
            return restoreNumberAttributeValue(element, attributeName);
        } else if (annotationType == DXAxis.ANNOTATION_DATES) {
            return restoreDateAttributeValue(element, attributeName);
        } else {
            return restoreLabelAttributeValue(element, attributeName);
        }
    }

    public static String restoreLabelAttributeValue(Element element, String attributeName) throws XmlParseException {
        return ElementUtilities.getRequiredStringAttributeValue(element, attributeName);
    }

    public static Number restoreNumberAttributeValue(Element element, String attributeName) throws XmlParseException {
        // The result is always boxed as a Double, so a value saved from an Integer is restored as
        // a Double.
        return new Double(ElementUtilities.getRequiredDoubleAttributeValue(element, attributeName));
    }

    public static Date restoreDateAttributeValue(Element element, String attributeName) throws XmlParseException {
        try {
            return XmlConstants.XSD_DATE_FORMAT.parse(ElementUtilities.getRequiredStringAttributeValue(element,
                    attributeName));
        } catch (ParseException e) {
            // The ParseException is wrapped so that callers only have to handle XmlParseException.
            throw new XmlParseException(e);
        }
    }
}
