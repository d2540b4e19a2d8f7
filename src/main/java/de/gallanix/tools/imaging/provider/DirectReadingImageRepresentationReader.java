/*
 * Loads an image by visiting a resource description and passing its URL or File to the default
 * Imaging loader, with no caching.
 */
package de.gallanix.tools.imaging.provider;

import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.Imaging;

import java.io.IOException;

public class DirectReadingImageRepresentationReader implements IImageRepresentationReader {

  @Override
  public IImageRepresentation readImage(IImageResourceDescription resourceDescription)
      throws IOException {
    // A one-element array lets the anonymous visitor hand its result out, since captured locals
    // must be effectively final; it stays null if no visit method runs.
    final IImageRepresentation[] image = new IImageRepresentation[1];
    // The visitor is typed to IOException, so accept rethrows the loader's IOException unchanged
    // to the caller.
    resourceDescription.accept(new IImageResourceDescriptonVisitor<IOException>() {

      @Override
      public void visitUrl(UrlImageResourceDescription urlImageResourceDescription)
          throws IOException {
        image[0] = Imaging.getDefault().loadImage(urlImageResourceDescription.getUrl());
      }

      @Override
      public void visitFile(FileImageResourceDescription fileImageResourceDescription)
          throws IOException {
        image[0] = Imaging.getDefault().loadImage(fileImageResourceDescription.getFile());
      }
    });
    return image[0];
  }
}
