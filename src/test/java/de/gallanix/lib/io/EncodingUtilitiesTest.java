/*
 * Checks that encodeFromType decodes the given slice of a byte array in full, including the text
 * after a line break.
 */
package de.gallanix.lib.io;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class EncodingUtilitiesTest {

  @Test
  public void decodingKeepsTheTextAfterALineBreak() {
    byte[] bytes = "xfirst\nsecondx".getBytes(StandardCharsets.UTF_8);

    // Offset 1 and length 12 skip both x bytes and cover exactly the 5 plus 1 plus 6 bytes of
    // first, the line break and second.
    assertEquals("first\nsecond", EncodingUtilities.encodeFromType(bytes, 1, 12, EncodingType.UTF_8));
  }
}
