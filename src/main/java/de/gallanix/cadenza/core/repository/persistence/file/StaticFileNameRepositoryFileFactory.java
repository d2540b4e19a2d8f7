/*
 * Resolves the repository file as the fixed configured name inside the given directory, without
 * creating or checking anything on disk.
 */
package de.gallanix.cadenza.core.repository.persistence.file;

import java.io.File;
import java.io.IOException;

public class StaticFileNameRepositoryFileFactory implements IRepositoryFileFactory {

  private final String fileName;

  public StaticFileNameRepositoryFileFactory(String fileName) {
    this.fileName = fileName;
  }

  @Override
  public File createRepositoryFile(File directory) throws IOException {
    return new File(directory, fileName);
  }
}
