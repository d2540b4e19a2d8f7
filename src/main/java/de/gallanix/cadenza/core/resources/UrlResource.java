package de.gallanix.cadenza.core.resources;

import net.gallanix.commons.core.util.Ensure;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Resource read from a URL; the unresolved path is kept separately so persistence can write the
 * original form.
 */
public class UrlResource extends AbstractResource {

  private final URL url;

  /**
   * The URL text stands in as the unresolved path.
   */
  public UrlResource(URL url) {
    this(url, new UnresolvedPath(url.toExternalForm()));
  }

  public UrlResource(URL url, UnresolvedPath path) {
    // The path is checked in the superclass first, so a null path fails before a null URL does.
    super(path);
    Ensure.ensureArgumentNotNull(url);
    this.url = url;
  }

  @Override
  public void accept(IResourceVisitor visitor) {
    visitor.visitUrlResource(this);
  }

  @Override
  public InputStream openStream() throws IOException {
    // Each call opens a new stream on the URL, and the caller must close it.
    return url.openStream();
  }

  @Override
  @Deprecated
  public URL asUrl() {
    return url;
  }

  @Override
  public String toString() {
    // Shows the URL, not the unresolved path, which may differ.
    return url.toString();
  }
}
