/*
 * Static helpers that parse boolean, double and int attribute text, turning bad input into
 * XmlParseException, and that write booleans onto dom4j elements. The private constructor prevents
 * instantiation.
 */
package de.gallanix.lib.xml;

import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

public class PrimitiveAttributes {

  private PrimitiveAttributes() {
    super();
  }

  public static boolean convertBoolean(String text) throws XmlParseException {
    // Matching is exact and case-sensitive: only "true", "1", "false" and "0" pass, while "TRUE",
    // " true" or null fall through to the exception.
    if ("true".equals(text) || "1".equals(text)) { //$NON-NLS-1$ //$NON-NLS-2$
      return true;
    }
    else if ("false".equals(text) || "0".equals(text)) { //$NON-NLS-1$ //$NON-NLS-2$
      return false;
    }
    throw new XmlParseException("Invalid value '" + text + "' of boolean attribute."); //$NON-NLS-1$ //$NON-NLS-2$
  }

  public static boolean restoreBoolean(String text) throws XmlParseException {
    return convertBoolean(text);
  }

  public static String getBooleanValue(boolean state) {
    return state ? "true" : "false"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  public static void set(Element element, String name, boolean value) {
    // Always writes "true" or "false", which convertBoolean reads back.
    element.addAttribute(name, getBooleanValue(value));
  }

  public static double convertDouble(String text) throws XmlParseException {
    try {
      return Double.valueOf(text).doubleValue();
    }
    catch (NumberFormatException exception) {
      throw new XmlParseException("Invalid value of a double: " + text); //$NON-NLS-1$
    }
  }

  public static int convertInt(String text) throws XmlParseException {
    try {
      // Integer.valueOf rejects surrounding spaces and values outside the int range, such as
      // "3000000000", with NumberFormatException.
      return Integer.valueOf(text).intValue();
    }
    catch (NumberFormatException exception) {
      throw new XmlParseException("Invalid value of an int: " + text); //$NON-NLS-1$
    }
  }

}
