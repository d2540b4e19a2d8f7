/*
 * Declares a labelled URL, built from the configured additional login help link.
 */
package de.gallanix.cadenza.core.properties;

import java.net.URL;

public interface ICadenzaLoginLinkProperties {

  public String getUrlLabel();

  public URL getUrl();
}
