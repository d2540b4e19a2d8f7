/*
 * Supplies the image loaded from one URL, and the base class keeps it through a soft reference
 * between requests.
 */
package de.gallanix.tools.imaging.provider;

import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.Imaging;

import java.io.IOException;
import java.net.URL;

public class UrlImageRepresentationProvider extends SoftReferencedImageRepresentationProvider {

  private URL url;

  public UrlImageRepresentationProvider(URL url) {
    this.url = url;
  }

  @Override
  protected IImageRepresentation createImageRepresentation() throws IOException {
    // Fetches the URL again whenever the soft cache is empty, and any IOException reaches the
    // caller.
    return Imaging.getDefault().loadImage(url);
  }
}
