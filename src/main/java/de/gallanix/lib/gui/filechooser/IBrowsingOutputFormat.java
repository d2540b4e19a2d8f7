package de.gallanix.lib.gui.filechooser;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Implements the strategy of creating an output while browsing.
 */
public interface IBrowsingOutputFormat {
  /** This method will be called directly before {@link #createOutputStream()} is called. */
  public void startBrowsing() throws IOException;

  /**
   * Called right after startBrowsing; implementations may return a new or a shared stream.
   */
  public OutputStream createOutputStream() throws IOException;
}
