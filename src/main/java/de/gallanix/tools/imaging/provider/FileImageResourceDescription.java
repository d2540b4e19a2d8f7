/*
 * Describes an image stored in a file; accept dispatches to visitFile, so readers branch on the
 * source kind without type checks.
 */
package de.gallanix.tools.imaging.provider;

import java.io.File;

import net.gallanix.commons.core.util.Ensure;

public class FileImageResourceDescription implements IImageResourceDescription {
  private final File file;

  public FileImageResourceDescription(File file) {
    // Rejects a null file up front, so getFile never returns null.
    Ensure.ensureArgumentNotNull(file);
    this.file = file;
  }

  public File getFile() {
    return file;
  }

  @Override
  public <E extends Exception> void accept(IImageResourceDescriptonVisitor<E> imageResourceDescriptonVisitor) throws E {
    imageResourceDescriptonVisitor.visitFile(this);
  }
}
