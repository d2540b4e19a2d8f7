/*
 * Runs the encoder's main method with a captured standard output, then checks that the printed
 * text differs from the password and decodes back to it; decode must refuse input of odd length.
 */
package de.gallanix.lib.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PasswordEncoderTest {

  @Test
  public void mainPrintsTheEncodedPasswordThatDecodesBack() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is redirected into a buffer, with autoflush, so the text that main prints
    // can be read back.
    System.setOut(new PrintStream(printed, true));
    try {
      PasswordEncoder.main(new String[]{ "geheim42" });
    }
    finally {
      // The real standard output is restored in finally, even if main throws.
      System.setOut(out);
    }
    String encoded = printed.toString().trim();
    // An eight-character password prints as 16 characters, two for each input character, which
    // fits decode refusing odd lengths.
    assertEquals(16, encoded.length());
    assertNotEquals("geheim42", encoded);
    assertEquals("geheim42", PasswordEncoder.decode(encoded));
  }

  @Test(expected = IllegalArgumentException.class)
  public void decodeRefusesAStringOfOddLength() {
    PasswordEncoder.decode("abc");
  }
}
