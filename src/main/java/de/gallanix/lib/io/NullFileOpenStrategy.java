package de.gallanix.lib.io;

import java.io.File;

/**
 * Strategy whose open accepts any file, including null, and does nothing.
 */
public class NullFileOpenStrategy implements IFileOpenStrategy {

  public NullFileOpenStrategy() {
    // Nothing to do here
  }

  @Override
  public void open(final File file) {
    // Nothing to do here
  }

}
