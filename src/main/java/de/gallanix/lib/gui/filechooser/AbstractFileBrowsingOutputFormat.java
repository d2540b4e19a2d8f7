/*
 * An output target that writes to one fixed file. Subclasses supply only the browsing step,
 * because stream creation is done here.
 */
package de.gallanix.lib.gui.filechooser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractFileBrowsingOutputFormat implements IBrowsingOutputFormat {

  /**
   * Set once in the constructor and never null, because the constructor rejects null.
   */
  private final File outputFile;

  public AbstractFileBrowsingOutputFormat(File outputFile) {
    Ensure.ensureArgumentNotNull(outputFile);
    this.outputFile = outputFile;
  }

  /**
   * Opens a new FileOutputStream on each call, which creates or truncates the file. The stream is
   * not kept here, so the caller owns it and must close it.
   */
  @Override
  public OutputStream createOutputStream() throws IOException {
    return new FileOutputStream(outputFile);
  }

  public File getFile() {
    return outputFile;
  }
}
