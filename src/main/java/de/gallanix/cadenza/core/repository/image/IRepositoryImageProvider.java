/*
 * Contract for getting an image from a repository file path as a BufferedImage.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;

import java.awt.image.BufferedImage;

public interface IRepositoryImageProvider {

  public BufferedImage getImage(IPrintNamedFilePath filePath);
}
