/*
 * Immutable pairing of a file type with a suggested file name; the constructor rejects null for
 * either one through Ensure, so neither getter can return null.
 */
package de.gallanix.cadenza.scripting.file;

import net.gallanix.commons.core.util.Ensure;

public class FileResultConfiguration {

  private final IFileType fileType;
  private final String suggestedFileName;

  public FileResultConfiguration(IFileType fileType, String suggestedFileName) {
    Ensure.ensureArgumentNotNull(fileType);
    Ensure.ensureArgumentNotNull(suggestedFileName);
    this.fileType = fileType;
    this.suggestedFileName = suggestedFileName;
  }

  public IFileType getFileType() {
    return fileType;
  }

  public String getSuggestedFileName() {
    return suggestedFileName;
  }

}
