package net.gallanix.commons.core.util;

/**
 * Helpers that change the given StringBuffer in place.
 */
public class StringBufferUtilities {

  private StringBufferUtilities() {
    // static helpers
  }

  /** Appends the character count times (nothing if count is not positive). */
  public static void append(StringBuffer buffer, char character, int count) {
    for (int i = 0; i < count; i++) {
      buffer.append(character);
    }
  }
}
