package de.gallanix.cadenza.core.util;

/**
 * Helper class for trying to intermine certain standard attributes (such as coordinates) from
 * attribute names
 * 
 */
public class DefaultAttributeNamePatterns {

  /**
   * Patterns are listed from most to least specific, so callers matching in order try longer names
   * before the bare "x".
   */
  public static String[] getEastCoordinateAttributeNamePatterns() {
    return new String[] { "rechtswert", "rechts", "east", "ost", "x-", "recht", "x" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
  }

  /**
   * Same ordering as the east patterns: full terms first, then "y-" before the single letter "y".
   */
  public static String[] getNorthCoordinateAttributeNamePatterns() {
    return new String[] { "hochwert", "hoch", "north", "nord", "y-", "y" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

  }

  /**
   * Patterns in both German and English for place-like attribute names.
   */
  public static String[] getGeoReferenceAttributeNamePatterns() {
    return new String[] { "ort", "location", "stadt", "city" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

  }

  /**
   * The generic "name" comes last so more specific display-name attributes win when matched in
   * order.
   */
  public static String[] getPrintNameAttributeNamePatterns() {
    return new String[] { "printname", "displayname", "longname", "name" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$ 
  }
}
