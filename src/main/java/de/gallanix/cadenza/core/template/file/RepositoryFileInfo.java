package de.gallanix.cadenza.core.template.file;

import java.io.Serializable;

/**
 * Contains information about a template or result file that is saved on the disk
 * or in the repository.
 */
public class RepositoryFileInfo implements Serializable {

  private final String directory;
  private final String fileName;
  private final String printName;

  public RepositoryFileInfo(final String directory, final String fileName,
      final String printName) {
    this.directory = directory;
    this.fileName = fileName;
    this.printName = printName;
  }

  public String getDirectory() {
    return directory;
  }

  public String getFileName() {
    return fileName;
  }

  public String getPrintName() {
    return printName;
  }

  @Override
  public String toString() {
    return printName;
  }

  /**
   * Creates a RepositoryFileInfo object by "parsing" an internal name of
   * the following form:
   * <ul>
   * <li>directory/fileName
   * <li>fileName
   * </ul>
   * If the internal name contains no directory the directory attribute of the
   * resulting object will be <code>null</code>, else it will contain the
   * directory part of the internal name. In both cases the file extension will
   * be cut off from the fileName.
   */
  public static RepositoryFileInfo createFileInfo(final String internalName,
      final String printName) {
    String directory;
    String fileName;
    // The last slash splits off the directory, so "a/b/c.xml" gives directory "a/b" and fileName
    // "c.xml" before the extension is removed.
    final int slashIndex = internalName.lastIndexOf("/");
    if (slashIndex == -1) {
      directory = null;
      fileName = internalName;
    } else {
      // A leading slash as in "/x.xml" yields an empty directory string, not null.
      directory = internalName.substring(0, slashIndex);
      fileName = internalName.substring(slashIndex + 1);
    }
    // Only the last dot is cut, so "a/report.v2.xml" gives fileName "report.v2"; a name without a
    // dot is kept whole.
    final int dotIndex = fileName.lastIndexOf(".");
    if (dotIndex != -1) {
      fileName = fileName.substring(0, dotIndex);
    }

    return new RepositoryFileInfo(directory, fileName, printName);
  }
}
