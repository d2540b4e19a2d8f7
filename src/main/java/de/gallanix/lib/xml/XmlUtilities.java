/*
 * String helpers for XML text: escaping the &, ", < and > characters as entities, and splitting a
 * qualified name at its first colon into its prefix and local part.
 */
package de.gallanix.lib.xml;

public class XmlUtilities {

  public static String escapeSpecialCharacters(String text) {
    //the order is important
    String escapedAmpersAnds = text.replaceAll("\\&", "&amp;");
    // Ampersands must already be replaced at this point; replacing them later would turn the '&'
    // of "&lt;" into "&amp;lt;".
    String escapedQuots = escapedAmpersAnds.replaceAll("\"", "&quot;");
    String escapedLeftAngleBrackets = escapedQuots.replaceAll("<", "&lt;");
    return escapedLeftAngleBrackets.replaceAll(">", "&gt;");
  }
  
  /**
   * Double escaping, e.g. "<" becomes "&amp;lt;".
   */
  public static String escapeSpecialCharactersTwice(String text) {
    return escapeSpecialCharacters(escapeSpecialCharacters(text));
  }

  public static String getUnqualifiedValue(String value) {
    if (value.indexOf(':') != -1) {
      // "xs:string" gives "string", and "a:b:c" gives "b:c".
      return value.substring(value.indexOf(':') + 1);
    }
    else {
      return value;
    }
  }

  public static String getNameSpacePrefix(String value) {
    if (value.indexOf(':') != -1) {
      return value.substring(0, value.indexOf(':'));
    }
    else {
      return ""; //$NON-NLS-1$
    }
  }
}
