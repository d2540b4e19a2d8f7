package net.gallanix.commons.core.io;

import java.io.File;

/** A file that can be replaced for tests. */
public interface IFile {

  File getFile();

  /**
   * JavaFile asks the file system on each call.
   */
  boolean exists();
}
