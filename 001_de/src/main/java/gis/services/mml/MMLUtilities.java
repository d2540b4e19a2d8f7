/*
 * Converts map styling values to and from XML. Colours become elements with red, green, blue and
 * alpha attributes, written through either the W3C DOM or dom4j and read back from SAX attributes.
 * Label anchors become element text holding the compass name of the opposite side. Each append
 * method first creates and attaches the child element, then hands it to the matching private
 * serializer, so both DOM flavours produce the same attributes. convertLabelAnchor and
 * parseLabelAnchor are inverses for the nine compass names, and "unknown" is accepted only when
 * reading.
 */
package gis.services.mml;

import de.gallanix.cadenza.core.util.position.Anchor;
import de.gallanix.cadenza.core.util.position.IAnchorVisitor;
import de.gallanix.lib.io.XmlParseException;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class MMLUtilities implements IBasicGisXmlConstants {

  private static final String CENTER_VALUE = "center";
  private static final String EAST_VALUE = "east";
  private static final String NORTH_VALUE = "north";
  private static final String NORTH_EAST_VALUE = "north-east";
  private static final String NORTH_WEST_VALUE = "north-west";
  private static final String SOUTH_VALUE = "south";
  private static final String SOUTH_EAST_VALUE = "south-east";
  private static final String SOUTH_WEST_VALUE = "south-west";
  private static final String WEST_VALUE = "west";
  private static final String UNKNOWN_VALUE = "unknown";

  /**
   * Private so the class is used only through its static helpers.
   */
  private MMLUtilities() {
    // not used
  }

  /**
   * Creates the element from doc, attaches it under parent before filling it, and returns it so
   * callers can add more content; e.g. opaque red gives red=255 green=0 blue=0 alpha=255.
   */
  public static Element appendColorElement(Document doc, Element parent, String elementName, Color color) {
    Element colorElement = doc.createElement(elementName);
    parent.appendChild(colorElement);
    serializeColorAttributes(colorElement, color);
    return colorElement;
  }

  public static org.dom4j.Element appendColorElement(org.dom4j.Element parent, String elementName, Color color) {
    org.dom4j.Element colorElement = parent.addElement(elementName);
    serializeColorAttributes(colorElement, color);
    return colorElement;
  }

  /**
   * Each channel is written as a decimal string in 0–255, the range java.awt.Color guarantees,
   * which is exactly what readColor parses back.
   */
  private static void serializeColorAttributes(Element element, Color color) {
    element.setAttribute("red", String.valueOf(color.getRed())); //NON-NLS
    element.setAttribute("green", String.valueOf(color.getGreen())); //NON-NLS
    element.setAttribute("blue", String.valueOf(color.getBlue())); //NON-NLS
    element.setAttribute("alpha", String.valueOf(color.getAlpha())); //NON-NLS
  }

  private static void serializeColorAttributes(org.dom4j.Element element, Color color) {
    element.addAttribute("red", String.valueOf(color.getRed())); //NON-NLS
    element.addAttribute("green", String.valueOf(color.getGreen())); //NON-NLS
    element.addAttribute("blue", String.valueOf(color.getBlue())); //NON-NLS
    element.addAttribute("alpha", String.valueOf(color.getAlpha())); //NON-NLS
  }

  /**
   * A missing attribute reaches Integer.valueOf as null and, like non-numeric text, raises
   * NumberFormatException; values outside 0–255 are rejected by the Color constructor with
   * IllegalArgumentException.
   */
  public static Color readColor(Attributes attributes) throws NumberFormatException {
    int r = Integer.valueOf(attributes.getValue("red")).intValue(); //NON-NLS
    int g = Integer.valueOf(attributes.getValue("green")).intValue(); //NON-NLS
    int b = Integer.valueOf(attributes.getValue("blue")).intValue(); //NON-NLS
    int a = Integer.valueOf(attributes.getValue("alpha")).intValue(); //NON-NLS
    return new Color(r, g, b, a);
  }

  /**
   * The anchor is stored only as the new element's text, using the inverted compass name from
   * convertLabelAnchor.
   */
  public static void appendAnchorElement(org.dom4j.Element parentElement, String elementName, Anchor anchor) {
    org.dom4j.Element lAnchor = parentElement.addElement(elementName);
    lAnchor.addText(convertLabelAnchor(anchor));
  }

  /**
   * Maps each anchor to the opposite compass name, e.g. Anchor.SOUTH_WEST becomes "north-east" and
   * Anchor.WEST becomes "east", while CENTER stays "center".
   */
  public static String convertLabelAnchor(Anchor value) {
    // One-element array because the anonymous visitor cannot assign a local variable; it stays
    // null unless accept calls one of the visit methods.
    final String[] result = new String[1];
    value.accept(new IAnchorVisitor() {
      @Override
      public void visitWest(Anchor visitedAnchor) {
        result[0] = EAST_VALUE;
      }
      @Override
      public void visitSouthWest(Anchor visitedAnchor) {
        result[0] = NORTH_EAST_VALUE;
      }
      @Override
      public void visitSouthEast(Anchor visitedAnchor) {
        result[0] = NORTH_WEST_VALUE;
      }
      @Override
      public void visitSouth(Anchor visitedAnchor) {
        result[0] = NORTH_VALUE;
      }
      @Override
      public void visitNorthWest(Anchor visitedAnchor) {
        result[0] = SOUTH_EAST_VALUE;
      }
      @Override
      public void visitNorthEast(Anchor visitedAnchor) {
        result[0] = SOUTH_WEST_VALUE;
      }
      @Override
      public void visitNorth(Anchor visitedAnchor) {
        result[0] = SOUTH_VALUE;
      }
      @Override
      public void visitEast(Anchor visitedAnchor) {
        result[0] = WEST_VALUE;
      }
      @Override
      public void visitCenter(Anchor visitedAnchor) {
        result[0] = CENTER_VALUE;
      }
    });
    return result[0];
  }

  /**
   * Reverses convertLabelAnchor, so "north-east" yields Anchor.SOUTH_WEST; comparison is
   * case-sensitive, and a null name fails on the first equals call with NullPointerException.
   */
  public static Anchor parseLabelAnchor(String anchorName) throws XmlParseException {
    if (anchorName.equals(CENTER_VALUE)) {
      return Anchor.CENTER;
    }
    if (anchorName.equals(SOUTH_VALUE)) {
      return Anchor.NORTH;
    }
    if (anchorName.equals(WEST_VALUE)) {
      return Anchor.EAST;
    }
    if (anchorName.equals(NORTH_VALUE)) {
      return Anchor.SOUTH;
    }
    if (anchorName.equals(EAST_VALUE)) {
      return Anchor.WEST;
    }
    if (anchorName.equals(SOUTH_WEST_VALUE)) {
      return Anchor.NORTH_EAST;
    }
    if (anchorName.equals(SOUTH_EAST_VALUE)) {
      return Anchor.NORTH_WEST;
    }
    if (anchorName.equals(NORTH_WEST_VALUE)) {
      return Anchor.SOUTH_EAST;
    }
    if (anchorName.equals(NORTH_EAST_VALUE)) {
      return Anchor.SOUTH_WEST;
    }
    // Accepted only on input: it maps to CENTER, which convertLabelAnchor writes back as "center",
    // so this value does not survive a round trip.
    if (anchorName.equals(UNKNOWN_VALUE)) {
      return Anchor.CENTER;
    }
    throw new XmlParseException("Unknown value for anchor: '" + anchorName + "'"); //NON-NLS
  }
}
