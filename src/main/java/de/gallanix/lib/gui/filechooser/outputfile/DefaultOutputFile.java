/*
 * Holds the file chosen in a save dialog and whether browsing was requested. It opens a fresh
 * output stream on the file and can start browsing it afterwards.
 */
package de.gallanix.lib.gui.filechooser.outputfile;

import de.gallanix.lib.gui.filechooser.BrowsingAccessory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DefaultOutputFile implements IOutputFile {

  private final File file;
  private final boolean browsing;

  public DefaultOutputFile(final File file, boolean browsing) {
    this.browsing = browsing;
    this.file = file;
  }

  @Override
  public File getFile() {
    return file;
  }

  @Override
  public boolean isBrowsingActive() {
    return browsing;
  }

  @Override
  public OutputStream openStream() throws IOException {
    // Each call opens a new FileOutputStream, which creates or truncates the file. The caller must
    // close the stream.
    return new FileOutputStream(file);
  }

  @Override
  public void browse() {
    // Does nothing when browsing was off at construction, so the flag captured by the provider
    // decides.
    if (isBrowsingActive()) {
      BrowsingAccessory.startBrowsing(file);
    }
  }
}
