/*
 * Resource backed by a local file. Each openStream call opens a fresh FileInputStream on the file.
 * accept dispatches visitors to visitFileResource. The unresolved path supplied by the caller goes
 * to the superclass, so the text it was read from can be written back.
 */
package de.gallanix.cadenza.core.resources;

import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class FileResource extends AbstractResource {

  private final File file;

  public FileResource(File file) {
    // Without an explicit unresolved path, the file's absolute path serves as one.
    this(file, new UnresolvedPath(file.getAbsolutePath()));
  }

  public FileResource(File file, UnresolvedPath path) {
    super(path);
    Ensure.ensureArgumentNotNull(file);
    this.file = file;
  }

  @Override
  public void accept(IResourceVisitor visitor) {
    visitor.visitFileResource(this);
  }

  @Override
  public InputStream openStream() throws FileNotFoundException {
    return new FileInputStream(file);
  }

  @Override
  @Deprecated
  public URL asUrl() {
    return FileUtilities.toUrl(file);
  }

  @Override
  public String toString() {
    return file.toString();
  }

}
