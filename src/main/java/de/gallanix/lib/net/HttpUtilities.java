/*
 * Static helper that treats any HTTP status code below 200 or from 400 up as an error.
 */
package de.gallanix.lib.net;

public class HttpUtilities {

  private HttpUtilities() {}

  public static boolean isErrorResponseCode(int responseCode) {
    return responseCode < 200 || responseCode >= 400;
  }
}
