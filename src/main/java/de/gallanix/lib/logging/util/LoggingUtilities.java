/*
 * Converts file URLs into local File objects, with a protocol check shared by callers.
 */
package de.gallanix.lib.logging.util;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

public final class LoggingUtilities {

  public static final String PROTOCOL_FILE = "file";

  public static boolean isFileUrl(final URL url) {
    // The match is case-sensitive, so only the exact lowercase "file" counts.
    return url.getProtocol().equals(PROTOCOL_FILE);
  }

  public static File toFile(final URL url) {
    if (!isFileUrl(url)) {
      throw new IllegalArgumentException("URL " + '"' + url + '"' + " is no file URL");
    }
    // Uses the path of the URL with escapes such as %20 decoded; '+' stays as it is.
    final String decoded;
    try {
      // URLDecoder turns '+' into a space, so it is escaped first: "/a+b%20c" decodes to "/a+b c".
      decoded = URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8");
    } catch (final UnsupportedEncodingException e) {
      // UTF-8 is a charset Java must always support.
      throw new IllegalStateException(e);
    }
    final String filename = decoded.replace('/', File.separatorChar);
    return new File(filename);
  }
}
