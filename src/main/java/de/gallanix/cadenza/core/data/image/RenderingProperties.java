/*
 * Holds the resolution, file format and pixel size used for rendering an image, set once in the
 * constructor and exposed through getters.
 */
package de.gallanix.cadenza.core.data.image;

import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.image.ImageResolution;

import java.awt.Dimension;

public class RenderingProperties {

  private final ImageResolution resolution;
  private final ImageFileFormat format;
  private final Dimension size;

  public RenderingProperties(
      ImageResolution resolution,
      ImageFileFormat format,
      Dimension size) {
    super();
    // The Dimension is stored as passed and returned as is by getSize, so later changes to that
    // object by a caller show through here.
    this.size = size;
    this.resolution = resolution;
    this.format = format;
  }

  public ImageResolution getResolution() {
    return resolution;
  }

  public ImageFileFormat getFormat() {
    return format;
  }

  public Dimension getSize() {
    return size;
  }
}
