/*
 * Converts map styling values to and from XML for MML. Colors become a new child element with four
 * integer channel attributes, written through either a W3C DOM or a dom4j tree and read back from
 * SAX attributes. Label anchors become element text holding a compass name. Each anchor is written
 * as the opposite compass point, and parseLabelAnchor applies the same inversion, so a written
 * anchor reads back as itself.
 */
package gis.services.mml;

import de.gallanix.cadenza.core.util.position.Anchor;
import de.gallanix.cadenza.core.util.position.IAnchorVisitor;
import de.gallanix.lib.io.XmlParseException;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

/**
 * Utilities used for MML
 */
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

  /**
   * Accepted by parseLabelAnchor and read as CENTER, but never produced by convertLabelAnchor.
   */
  private static final String UNKNOWN_VALUE = "unknown";

  /**
   * Private, so the class is used only through its static methods.
   */
  private MMLUtilities() {
    super();
  }

  public static Element appendColorElement(
      Document doc,
      Element parent,
      String elementName,
      Color color) {
    // The element must be created by the owning document before it can be appended to parent. It
    // is attached before its attributes are set and returned so callers can add more to it.
    Element colorElement = doc.createElement(elementName);
    parent.appendChild(colorElement);
    serializeColorAttributes(colorElement, color);
    return colorElement;
  }

  public static org.dom4j.Element appendColorElement(
      org.dom4j.Element parent,
      String elementName,
      Color color) {
    org.dom4j.Element colorElement = parent.addElement(elementName);
    serializeColorAttributes(colorElement, color);
    return colorElement;
  }

  /**
   * Writes all four channels, alpha included, as decimal strings; opaque red gives red=255 green=0
   * blue=0 alpha=255.
   */
  private static void serializeColorAttributes(
      org.w3c.dom.Element element,
      Color color) {
    element.setAttribute(ATTRIB_RED, String.valueOf(color.getRed()));
    element.setAttribute(ATTRIB_GREEN, String.valueOf(color.getGreen()));
    element.setAttribute(ATTRIB_BLUE, String.valueOf(color.getBlue()));
    element.setAttribute(ATTRIB_ALPHA, String.valueOf(color.getAlpha()));
  }

  private static void serializeColorAttributes(
      org.dom4j.Element element,
      Color color) {
    element.addAttribute(ATTRIB_RED, String.valueOf(color.getRed()));
    element.addAttribute(ATTRIB_GREEN, String.valueOf(color.getGreen()));
    element.addAttribute(ATTRIB_BLUE, String.valueOf(color.getBlue()));
    element.addAttribute(ATTRIB_ALPHA, String.valueOf(color.getAlpha()));
  }

  /**
   * All four attributes are required. A missing one passes null to Integer.valueOf, which throws
   * NumberFormatException, and values outside 0 to 255 make the Color constructor throw
   * IllegalArgumentException.
   */
  public static Color readColor(Attributes attributes) throws NumberFormatException {
    final int r = Integer.valueOf(attributes.getValue(ATTRIB_RED)).intValue();
    final int g = Integer.valueOf(attributes.getValue(ATTRIB_GREEN)).intValue();
    final int b = Integer.valueOf(attributes.getValue(ATTRIB_BLUE)).intValue();
    final int a = Integer.valueOf(attributes.getValue(ATTRIB_ALPHA)).intValue();
    return new Color(r, g, b, a);
  }
  
  public static void appendAnchorElement(
      org.dom4j.Element parentElement,
      String elementName,
      Anchor anchor) {
    final org.dom4j.Element lAnchor = parentElement.addElement(elementName);
    lAnchor.addText(convertLabelAnchor(anchor));
  }

  /**
   * The one-element array lets the anonymous visitor store its result, since it cannot assign a
   * local variable. The visit method that accept calls picks the opposite compass name, e.g.
   * NORTH_EAST gives south-west.
   */
  private static String convertLabelAnchor(Anchor value) {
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
   * Inverts convertLabelAnchor, so "south-west" gives NORTH_EAST and a written anchor round-trips.
   * Matching is exact and case-sensitive. A null name throws NullPointerException from equals, and
   * any other unmatched text throws XmlParseException naming the value.
   */
  public static Anchor parseLabelAnchor(String anchorName) throws XmlParseException {
    if (anchorName.equals(CENTER_VALUE)) {
      return Anchor.CENTER;
    }
    else if (anchorName.equals(SOUTH_VALUE)) {
      return Anchor.NORTH;
    }
    else if (anchorName.equals(WEST_VALUE)) {
      return Anchor.EAST;
    }
    else if (anchorName.equals(NORTH_VALUE)) {
      return Anchor.SOUTH;
    }
    else if (anchorName.equals(EAST_VALUE)) {
      return Anchor.WEST;
    }
    else if (anchorName.equals(SOUTH_WEST_VALUE)) {
      return Anchor.NORTH_EAST;
    }
    else if (anchorName.equals(SOUTH_EAST_VALUE)) {
      return Anchor.NORTH_WEST;
    }
    else if (anchorName.equals(NORTH_WEST_VALUE)) {
      return Anchor.SOUTH_EAST;
    }
    else if (anchorName.equals(NORTH_EAST_VALUE)) {
      return Anchor.SOUTH_WEST;
    }
    else if (anchorName.equals(UNKNOWN_VALUE)) {
      return Anchor.CENTER;
    }
    else {
      throw new XmlParseException(
          "Unknown value for anchor: '" + anchorName + "'");
    }
  }
  
}
