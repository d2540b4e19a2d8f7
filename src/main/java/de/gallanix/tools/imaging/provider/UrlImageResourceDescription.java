/*
 * Describes an image reachable by URL; accept dispatches to visitUrl, so readers branch on the
 * source kind through the visitor rather than instanceof.
 */
package de.gallanix.tools.imaging.provider;

import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class UrlImageResourceDescription implements IImageResourceDescription {
  private final URL url;

  public UrlImageResourceDescription(URL url) {
    // A null URL is rejected here, so getUrl never returns null.
    Ensure.ensureArgumentNotNull(url);
    this.url = url;
  }

  public URL getUrl() {
    return url;
  }

  @Override
  public <E extends Exception> void accept(IImageResourceDescriptonVisitor<E> imageResourceDescriptonVisitor) throws E {
    imageResourceDescriptonVisitor.visitUrl(this);
  }
}
