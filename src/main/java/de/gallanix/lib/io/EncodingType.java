package de.gallanix.lib.io;

import net.gallanix.commons.core.util.Ensure;

/**
 * Charsets selectable for byte/string conversion, each carrying the id handed to the Java charset
 * lookup.
 */
public enum EncodingType {
  /** DOS (Western). */
  CP850("Cp850"),
  /** Unicode (UTF-8). */
  UTF_8("UTF-8"),
  /** Unicode (UTF-16). */
  UTF_16("UTF-16"),
  /** Western European (Latin-1). */
  ISO_8859_1("ISO-8859-1"),
  /** Contains also "Euro sign". */
  ISO_8859_15("ISO-8859-15"),
  /** East Europe (windows). */
  WINDOWS_1250("windows-1250"),
  /** Cyrillic. */
  WINDOWS_1251("windows-1251"),

  /** System-internal. */
  SYSTEM("SYSTEM");

  private final String encodingId;

  /**
   * Every constant must name a non-null encoding id; SYSTEM is matched by identity in
   * EncodingUtilities, never passed to a charset lookup there.
   */
  private EncodingType(String encodingId) {
    Ensure.ensureArgumentNotNull(encodingId);

    this.encodingId = encodingId;
  }

  public String getEncodingId() {
    return encodingId;
  }
}
