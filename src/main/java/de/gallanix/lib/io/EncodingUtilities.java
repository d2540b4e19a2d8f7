/*
 * Converts between strings and byte arrays in the charset that an EncodingType names. SYSTEM uses
 * the platform default charset, and every other type goes through a stream writer or reader on an
 * in-memory buffer. In both directions, an unknown charset name becomes a RuntimeException with
 * installation advice. Any other exception is wrapped in an UnreachableCodeReachedException.
 */
package de.gallanix.lib.io;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class EncodingUtilities {

  public static byte[] encodeToType(String outputString, EncodingType encodingType) {
    // SYSTEM is not a charset name, so it must be handled before its id reaches
    // OutputStreamWriter; getBytes() without arguments uses the platform default charset.
    if (encodingType == EncodingType.SYSTEM) {
      return outputString.getBytes();
    }

    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    OutputStreamWriter streamWriter = null;
    try {
      streamWriter = new OutputStreamWriter(byteArrayOutputStream, encodingType.getEncodingId());
      streamWriter.write(outputString);
    }
    catch (UnsupportedEncodingException e) {
      throw createDetailedUnsupportedEncodingException(e);
    }
    catch (Exception e) {
      throw new UnreachableCodeReachedException("(ab, ip)", e);
    }
    finally {
      // The writer buffers encoded bytes, so they reach the byte array only when it is flushed or
      // closed here, before toByteArray reads them.
      net.gallanix.commons.core.io.IOUtilities.close(streamWriter);
    }

    return byteArrayOutputStream.toByteArray();
  }

  /**
   * The whole decoded range is returned, line breaks included; an empty range gives "".
   */
  public static String encodeFromType(byte[] input, int offset, int length, EncodingType encodingType) {
    if (encodingType == EncodingType.SYSTEM) {
      // Like the other branch, this returns the whole range, line breaks included.
      return new String(input, offset, length);
    }

    // Only the given range is decoded, so offset 2 with length 3 reads bytes 2, 3 and 4.
    ByteArrayInputStream inputStream = new ByteArrayInputStream(input, offset, length);

    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(inputStream, encodingType.getEncodingId()));
      StringWriter writer = new StringWriter();
      reader.transferTo(writer);
      return writer.toString();
    }
    catch (UnsupportedEncodingException e) {
      throw createDetailedUnsupportedEncodingException(e);
    }
    catch (Exception e) {
      throw new UnreachableCodeReachedException("(rc)", e);
    }
    finally {
      net.gallanix.commons.core.io.IOUtilities.close(reader);
    }
  }

  /**
   * The original exception is kept as the cause, so its details stay in the stack trace next to
   * the installation advice.
   */
  private static RuntimeException createDetailedUnsupportedEncodingException(UnsupportedEncodingException e) {
    return new RuntimeException(
        "Unsupported encoding. This error may be caused by a missing " //$NON-NLS-1$
        + "JRE/lib/charsets.jar (See SUN Bug 6329080 at " //$NON-NLS-1$
        + "http://bugs.sun.com/bugdatabase/view_bug.do?bug_id=6329080). "//$NON-NLS-1$
        + "To fix this, make sure to either install an SDK instead of a JRE or to install a JRE " //$NON-NLS-1$
        + "and make sure to choose the 'custom installation' and select " //$NON-NLS-1$
        + "the 'Support for additional locales' feature.", //$NON-NLS-1$
        e);
  }

}
