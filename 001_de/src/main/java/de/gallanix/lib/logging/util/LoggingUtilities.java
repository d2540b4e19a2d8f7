package de.gallanix.lib.logging.util;

import java.io.File;
import java.net.URL;

public final class LoggingUtilities {

  public static final String PROTOCOL_FILE = "file";

  public static boolean isFileUrl(final URL url) {
    return url.getProtocol().equals(PROTOCOL_FILE);
  }

  public static File toFile(final URL url) {
    // Throws for any other protocol, so check isFileUrl first when failure is expected.
    if (!isFileUrl(url)) {
      throw new IllegalArgumentException("URL " + '"' + url + '"' + " is no file URL");
    }
    // Uses the raw path of the URL; escapes such as %20 stay as they are.
    final String filename = url.getFile().replace('/', File.separatorChar);
    return new File(filename);
  }
}
