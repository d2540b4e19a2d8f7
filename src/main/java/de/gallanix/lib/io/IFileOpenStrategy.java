package de.gallanix.lib.io;

import java.io.File;
import java.io.IOException;

/**
 * <p>
 * Implements a strategy to open a file.
 * </p>
 */
public interface IFileOpenStrategy {

  /**
   * Opens the given file; failures to open are reported as IOException.
   */
  public void open(final File file) throws IOException;
}
