/*
 * Resolves "about/contact.html" relative to this class's package on the classpath; yields null if
 * absent.
 */
package de.gallanix.cadenza.pro.util;

import java.net.URL;

public class ContactUrlProvider {

  public static URL getContactUrl() { 
    return ContactUrlProvider.class.getResource("about/contact.html");
  }
}
