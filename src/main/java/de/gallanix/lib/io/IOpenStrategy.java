package de.gallanix.lib.io;

import java.io.IOException;
import java.net.URL;

/**
 * <p>
 * Implements a strategy to open a file or a URL.
 * </p>
 */
public interface IOpenStrategy extends IFileOpenStrategy {

  /**
   * Opens the given URL; failures to open are reported as IOException.
   */
  public void open(final URL url) throws IOException;
}
