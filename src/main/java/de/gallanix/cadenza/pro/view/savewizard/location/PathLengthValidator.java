/*
 * Checks a save location's directory and file name against a 256-character limit, each on its own
 * and joined into one path.
 */
package de.gallanix.cadenza.pro.view.savewizard.location;

public class PathLengthValidator {

  public static final int LENGTH_LIMIT = 256;

  private final String directory;
  private final String fileName;

  public PathLengthValidator(String directory, String fileName) {
    this.directory = directory;
    this.fileName = fileName;
  }

  public boolean isValidPath() {
    // The extra 1 counts the separator between directory and name: 200 + 55 + 1 = 256 fails, 200 +
    // 54 + 1 = 255 passes.
    if (getLength(directory) + getLength(fileName) + 1 < LENGTH_LIMIT) {
      return true;
    }
    return false;
  }

  public boolean isValidFileName() {
    if (getLength(fileName) < LENGTH_LIMIT) {
      return true;
    }
    return false;
  }

  public boolean isValidDirectoryName() {
    if (getLength(directory) < LENGTH_LIMIT) {
      return true;
    }
    return false;
  }

  private int getLength(String text) {
    // Null counts as length zero, so a missing part never fails a check by itself.
    return text == null ? 0 : text.length();
  }

}
