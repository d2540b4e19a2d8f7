/*
 * Static helper that tells whether a URL uses the file protocol.
 */
package de.gallanix.lib.basics.net;

import java.net.URL;

/**
 * URL helpers.
 */
public class UrlUtilities {

  private UrlUtilities() {
  }

  public static boolean isFileUrl(URL url) {
    // The protocol test ignores case, and a null URL gives false.
    return url != null && "file".equalsIgnoreCase(url.getProtocol()); //$NON-NLS-1$
  }
}
