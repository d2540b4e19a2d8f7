/*
 * Supplies the image loaded from one file, and the base class keeps it through a soft reference
 * between requests.
 */
package de.gallanix.tools.imaging.provider;

import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.Imaging;

import java.io.File;
import java.io.IOException;

public class FileImageRepresentationProvider extends SoftReferencedImageRepresentationProvider {

  private File file;

  public FileImageRepresentationProvider(File file) {
    this.file = file;
  }

  @Override
  protected IImageRepresentation createImageRepresentation() throws IOException {
    // Runs only when nothing is cached yet or the cached image was collected, so the file is read
    // again.
    return Imaging.getDefault().loadImage(file);
  }
}
