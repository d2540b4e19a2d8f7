package net.gallanix.commons.core.io;

import java.io.File;
import java.io.IOException;

public class FileUtilities {

  private FileUtilities() {
    // static helpers
  }

  /**
   * @return name + "." + extension, or name where it ends so already (a saved repository tree
   *         names its items with their extension); the extension may be given with or without its dot
   */
  public static String addExtension(String name, String extension) {
    // The check is case-sensitive: "A.XML" with "xml" gives "A.XML.xml".
    String suffix = extension.startsWith(".") ? extension : "." + extension;
    return name.endsWith(suffix) ? name : name + suffix;
  }

  /**
   * Creates a new empty file with a unique name in the directory. The suffix may be given with or
   * without its dot; a prefix shorter than three characters is padded.
   */
  public static File createTempFile(String prefix, String suffix, File directory) throws IOException {
    String paddedPrefix = prefix;
    // File.createTempFile refuses prefixes shorter than three characters; for example, "a" becomes
    // "a__".
    while (paddedPrefix.length() < 3) {
      paddedPrefix += "_";
    }
    // A null suffix is passed on unchanged, and File.createTempFile then uses ".tmp". An empty
    // suffix gives no extension.
    String dottedSuffix = suffix == null || suffix.length() == 0 || suffix.startsWith(".") ? suffix : "." + suffix;
    return File.createTempFile(paddedPrefix, dottedSuffix, directory);
  }

  /** @return the part of the file name after its last dot, null if it has none */
  public static String getExtension(File file) {
    String name = file.getName();
    int dotIndex = name.lastIndexOf('.');
    // "a.tar.gz" gives "gz", ".profile" gives "profile", and "name." gives "".
    return dotIndex == -1 ? null : name.substring(dotIndex + 1);
  }

  /**
   * @return a file in the directory named name + extension, or name + "_" + number + extension
   *         with the smallest number that names no existing file; the file is not created
   */
  public static File createNonExistingFile(File directory, String name, String extension) {
    // The extension is appended as given, so it must carry its dot: "report", ".txt" gives
    // report.txt, report_1.txt, and so on.
    File file = new File(directory, name + extension);
    for (int i = 1; file.exists(); i++) {
      file = new File(directory, name + "_" + i + extension);
    }
    return file;
  }
}
