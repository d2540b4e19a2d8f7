package net.gallanix.commons.core.io;

import java.io.File;

import net.gallanix.commons.core.util.Ensure;

/** {@link IFile} on a {@link File} of the file system. */
public class JavaFile implements IFile {

  private final File file;

  public JavaFile(File file) {
    // Null is refused at once instead of failing later in exists().
    Ensure.ensureArgumentNotNull(file);
    this.file = file;
  }

  @Override
  public File getFile() {
    return file;
  }

  @Override
  public boolean exists() {
    return file.exists();
  }
}
