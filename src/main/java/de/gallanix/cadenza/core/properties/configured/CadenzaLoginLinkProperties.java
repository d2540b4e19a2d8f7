/*
 * Holds an unchanging label and URL for a login help link, checking both for null at construction.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.properties.ICadenzaLoginLinkProperties;

import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaLoginLinkProperties implements ICadenzaLoginLinkProperties {

  private final URL url;
  private final String label;

  public CadenzaLoginLinkProperties(String label, URL url) {
    // Both are required, so neither getter can return null.
    Ensure.ensureArgumentNotNull(label);
    Ensure.ensureArgumentNotNull(url);
    this.label = label;
    this.url = url;
  }

  @Override
  public URL getUrl() {
    return url;
  }

  @Override
  public String getUrlLabel() {
    return label;
  }
}
