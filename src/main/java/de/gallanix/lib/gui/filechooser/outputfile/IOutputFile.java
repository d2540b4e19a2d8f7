/*
 * Declares an output target that exposes its file, opens a byte stream to it, and can browse.
 */
package de.gallanix.lib.gui.filechooser.outputfile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface IOutputFile {

  public File getFile();

  public OutputStream openStream() throws IOException;

  public boolean isBrowsingActive();

  public void browse();
}
