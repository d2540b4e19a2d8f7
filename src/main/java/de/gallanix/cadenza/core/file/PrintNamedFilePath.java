/*
 * Pairs a file path with a display name, both of which must be non-null; the one-argument
 * constructor uses the path as its own name.
 */
package de.gallanix.cadenza.core.file;

import net.gallanix.commons.core.util.Ensure;

public class PrintNamedFilePath implements IPrintNamedFilePath {

  private final String printName;
  private final String filePath;

  public PrintNamedFilePath(String filePath) {
    this(filePath, filePath);
  }

  public PrintNamedFilePath(String filePath, String printName) {
    Ensure.ensureArgumentNotNull(filePath);
    Ensure.ensureArgumentNotNull(printName);
    this.filePath = filePath;
    this.printName = printName;
  }

  /**
   * Hashes on the path alone, which agrees with equals because equal objects always share a path;
   * objects with the same path but different names land in the same bucket.
   */
  @Override
  public int hashCode() {
    return filePath.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PrintNamedFilePath)) {
      return false;
    }
    PrintNamedFilePath other = (PrintNamedFilePath) obj;
    return printName.equals(other.printName) && filePath.equals(other.filePath);
  }

  @Override
  public String getFilePath() {
    return filePath;
  }

  @Override
  public String getPrintName() {
    return printName;
  }
}
