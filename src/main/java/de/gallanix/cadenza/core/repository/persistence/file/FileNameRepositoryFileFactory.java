/*
 * Creates a new, uniquely named empty file in a given directory whose name keeps the configured
 * name's stem and extension.
 */
package de.gallanix.cadenza.core.repository.persistence.file;

import java.io.File;
import java.io.IOException;

/**
 * Creates repository files with adaptive file names.
 * 
 */
public class FileNameRepositoryFileFactory implements IRepositoryFileFactory {

  private final String fileName;

  public FileNameRepositoryFileFactory(String fileName) {
    this.fileName = fileName;
  }

  public File createRepositoryFile(File directory) throws IOException {
    // E.g. "repo.xml" splits at the last dot into "repo" and ".xml"; without a dot the index is -1
    // and substring throws.
    int suffixPos = fileName.lastIndexOf(".");
    String prefix = fileName.substring(0, suffixPos);
    String suffix = fileName.substring(suffixPos);
    return File.createTempFile(prefix, suffix, directory);
  }

}
