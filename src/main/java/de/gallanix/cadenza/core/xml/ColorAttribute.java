/*
 * Writes a java.awt.Color as an element with red, green, blue and alpha integer attributes, and
 * reads it back from W3C DOM, dom4j or SAX attribute input. The add methods append a child under a
 * given parent. The tag-name restore methods look up that child, return the caller's default when
 * it is absent, and otherwise pass it to the single-element readers. Every reader treats alpha as
 * optional and defaults it to opaque, so elements written by add and elements without alpha both
 * load.
 */
package de.gallanix.cadenza.core.xml;

import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom.DOMUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.awt.Color;

import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ColorAttribute {

  /**
   * Only static helpers are meant to be used, so the private constructor blocks instances.
   */
  private ColorAttribute() {
    super();
  }

  private static final String ATTRIB_ALPHA = "alpha";
  private static final String ATTRIB_RED = "red";
  private static final String ATTRIB_BLUE = "blue";
  private static final String ATTRIB_GREEN = "green";

  /**
   * A null color writes nothing, so no empty element appears. Otherwise the element is appended
   * first and then given the four channel values as decimal strings.
   */
  public static void add(Element parent, String tagName, Color color) {
    if (color != null) {
      Element element = DOMUtilities.createElement(parent, tagName);
      parent.appendChild(element);
      element.setAttribute(ATTRIB_RED, new Integer(color.getRed()).toString());
      element.setAttribute(ATTRIB_GREEN, new Integer(color.getGreen()).toString());
      element.setAttribute(ATTRIB_BLUE, new Integer(color.getBlue()).toString());
      element.setAttribute(ATTRIB_ALPHA, new Integer(color.getAlpha()).toString());
    }
  }

  /**
   * Uses the same attribute layout as the DOM variant, but returns the new element so callers can
   * add to it. It returns null when color is null and nothing was added.
   */
  public static org.dom4j.Element add(org.dom4j.Element parent, String tagName, Color color) {
    if (color != null) {
      org.dom4j.Element element = parent.addElement(tagName);
      element.addAttribute(ATTRIB_RED, new Integer(color.getRed()).toString());
      element.addAttribute(ATTRIB_GREEN, new Integer(color.getGreen()).toString());
      element.addAttribute(ATTRIB_BLUE, new Integer(color.getBlue()).toString());
      element.addAttribute(ATTRIB_ALPHA, new Integer(color.getAlpha()).toString());
      return element;
    }
    else {
      return null;
    }
  }

  /**
   * Example: red="255" green="128" blue="0" with no alpha gives Color(255, 128, 0, 255). A channel
   * outside 0 to 255 makes the Color constructor throw IllegalArgumentException. The catch rewraps
   * that, and any IllegalArgumentException from the attribute reads, with the tag name.
   */
  public static Color restore(org.dom4j.Element element) throws XmlParseException {
    try {
      int red = ElementUtilities.getRequiredIntAttributeValue(element, ATTRIB_RED);
      int blue = ElementUtilities.getRequiredIntAttributeValue(element, ATTRIB_BLUE);
      int green = ElementUtilities.getRequiredIntAttributeValue(element, ATTRIB_GREEN);
      // Color.black is opaque, so a missing alpha attribute means alpha 255.
      int alpha = Color.black.getAlpha();
      if (element.attributeValue(ATTRIB_ALPHA) != null) {
        alpha = ElementUtilities.getRequiredIntAttributeValue(element, ATTRIB_ALPHA);
      }
      return new Color(red, green, blue, alpha);
    }
    catch (IllegalArgumentException illegalIntException) {
      throw new XmlParseException("In tag " + element.getName() + ": "
          + illegalIntException.getMessage(), illegalIntException);
    }
  }
  
  /**
   * dom4j's element(name) returns the first child with that name, or null. The default applies
   * only when that child is absent, so a present but invalid child still raises XmlParseException
   * instead of yielding the default.
   */
  public static Color restore(org.dom4j.Element element, String tagName, Color defaultColor)
      throws XmlParseException {
    if (element.element(tagName) == null) {
      return defaultColor;
    }
    return restore(element.element(tagName));
  }
  
  public static Color restore(Element parent, String tagName, Color defaultColor)
      throws XmlParseException {
    if (DOMUtilities.containsElement(parent, tagName)) {
      Element colorElement = DOMUtilities.getSingleDirectChildWithName(parent, tagName);
      return restore(colorElement);
    }
    return defaultColor;
  }

  /**
   * NumberFormatException is a subclass of IllegalArgumentException, so its catch must stay first
   * to keep the more specific message for number parse failures. Channels out of range reach the
   * second catch.
   */
  private static Color restore(Element element) throws XmlParseException {
    try {
      int red = DOMUtilities.getIntAttribute(element, ATTRIB_RED);
      int blue = DOMUtilities.getIntAttribute(element, ATTRIB_BLUE);
      int green = DOMUtilities.getIntAttribute(element, ATTRIB_GREEN);
      int alpha = Color.black.getAlpha();
      if (element.hasAttribute(ATTRIB_ALPHA)) {
        alpha = DOMUtilities.getIntAttribute(element, ATTRIB_ALPHA);
      }
      return new Color(red, green, blue, alpha);
    }
    catch (NumberFormatException exception) {
      throw new XmlParseException("Missing or illegal color attribute in tag "
          + element.getTagName() + ".", exception);
    }
    catch (IllegalArgumentException illegalIntException) {
      throw new XmlParseException("In tag " + element.getTagName() + ": "
          + illegalIntException.getMessage(), illegalIntException);
    }
  }

  /**
   * Alpha stays optional here as well. A parse failure surfaces as a SAXException whose text
   * carries the cause's stack trace through SaxExceptionFactory.
   */
  public static Color restore(Attributes attr) throws SAXException {
    try {
      int red = Integer.parseInt(attr.getValue(ATTRIB_RED));
      int blue = Integer.parseInt(attr.getValue(ATTRIB_BLUE));
      int green = Integer.parseInt(attr.getValue(ATTRIB_GREEN));
      int alpha = Color.black.getAlpha();
      if (attr.getValue(ATTRIB_ALPHA) != null) {
        alpha = Integer.parseInt(attr.getValue(ATTRIB_ALPHA));
      }
      return new Color(red, green, blue, alpha);
    }
    catch (NumberFormatException exception) {
      throw SaxExceptionFactory.createSaxException("Color definition invalid", exception);
    }
    catch (NullPointerException npe) {
      throw SaxExceptionFactory.createSaxException("Color definition incomplete", npe);
    }

  }

}
