/*
 * Creates the repository file in a directory through a temp-file helper, taking prefix and suffix
 * from the configured name.
 */
package de.gallanix.cadenza.core.repository.persistence.file;

import java.io.File;
import java.io.IOException;

import net.gallanix.commons.core.io.FileUtilities;

public class BaseFileNameRepositoryFileFactory implements IRepositoryFileFactory {

  private final String fileName;

  public BaseFileNameRepositoryFileFactory(String fileName) {
    this.fileName = fileName;
  }

  @Override
  public File createRepositoryFile(File directory) throws IOException {
    // Splits at the last dot, so "a.b.xml" gives "a.b" and ".xml"; a name without a dot makes
    // substring(0, -1) throw.
    int suffixPos = fileName.lastIndexOf("."); //$NON-NLS-1$
    String prefix = fileName.substring(0, suffixPos);
    String suffix = fileName.substring(suffixPos);
    return FileUtilities.createTempFile(prefix, suffix, directory);
  }

}
