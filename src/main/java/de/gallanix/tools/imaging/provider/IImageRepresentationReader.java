/*
 * Contract for turning an image resource description into a loaded image, throwing IOException
 * when loading fails.
 */
package de.gallanix.tools.imaging.provider;

import de.gallanix.tools.imaging.IImageRepresentation;

import java.io.IOException;

public interface IImageRepresentationReader {
  IImageRepresentation readImage(IImageResourceDescription resourceDescription) throws IOException;
}
