package net.gallanix.commons.core.io;

import java.net.URI;

public class UriUtilities {

  private UriUtilities() {
    // static helpers
  }

  /** @return true if the URI names a file of the local file system */
  public static boolean isFile(URI uri) {
    // "file:/tmp/a" gives true. An opaque URI such as "file:a", or one without a scheme, gives
    // false.
    return "file".equalsIgnoreCase(uri.getScheme()) && !uri.isOpaque();
  }
}
