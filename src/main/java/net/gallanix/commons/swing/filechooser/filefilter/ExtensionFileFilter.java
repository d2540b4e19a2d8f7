/*
 * Filters chooser entries by name suffix and lets folders through so the user can still move
 * between them. Matching lowercases both the file name and each extension with the root locale,
 * then checks for a dot plus the extension at the end of the name. The description adds the
 * patterns to the given label. Shared instances cover common table, image and markup types.
 */
package net.gallanix.commons.swing.filechooser.filefilter;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.core.util.Ensure;

/** Accepts folders and files with one of the given extensions (case ignored). */
public class ExtensionFileFilter extends FileFilter {

  /**
   * Shared instances whose German labels appear in the filter list through getDescription.
   */
  public static final ExtensionFileFilter CSV_FILE_FILTER = new ExtensionFileFilter("csv", "CSV-Dateien"); //$NON-NLS-1$ //$NON-NLS-2$
  public static final ExtensionFileFilter EXCEL_FILE_FILTER = new ExtensionFileFilter(
      new String[] { "xls", "xlsx" }, "Excel-Dateien"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  public static final ExtensionFileFilter GIF_FILE_FILTER = new ExtensionFileFilter("gif", "GIF-Bilder"); //$NON-NLS-1$ //$NON-NLS-2$
  public static final ExtensionFileFilter JPEG_FILE_FILTER = new ExtensionFileFilter(
      new String[] { "jpg", "jpeg" }, "JPEG-Bilder"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  public static final ExtensionFileFilter HTML_FILE_FILTER = new ExtensionFileFilter(
      new String[] { "html", "htm" }, "HTML-Dateien"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  public static final ExtensionFileFilter XML_FILE_FILTER = new ExtensionFileFilter("xml", "XML-Dateien"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * Extensions without a dot, kept in the given order; index 0 is the default.
   */
  private final String[] extensions;
  private final String description;

  public ExtensionFileFilter(String extension, String description) {
    this(new String[] { extension }, description);
  }

  /** The first extension is the default one. */
  public ExtensionFileFilter(String[] extensions, String description) {
    // Checked with Ensure.ensureArgumentNotNullOrEmpty, which matters because getDefaultExtension
    // reads index 0.
    Ensure.ensureArgumentNotNullOrEmpty(extensions);
    this.extensions = extensions;
    this.description = description;
  }

  public String getDefaultExtension() {
    return extensions[0];
  }

  public boolean acceptsExtension(File file) {
    // The root locale keeps case folding independent of the user's locale.
    String name = file.getName().toLowerCase(Locale.ROOT);
    for (String extension : extensions) {
      // The dot is part of the test, so "a.xlsx" matches "xlsx" but not "xls", and a file named
      // only "csv" is rejected.
      if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) { //$NON-NLS-1$
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean accept(File file) {
    // Folders pass whatever their name.
    return file.isDirectory() || acceptsExtension(file);
  }

  @Override
  public String getDescription() {
    // Produces e.g. "JPEG-Bilder (*.jpg, *.jpeg)" from the label and each extension in order.
    StringBuilder text = new StringBuilder(description).append(" (");
    for (int i = 0; i < extensions.length; ++i) {
      text.append(i == 0 ? "*." : ", *.").append(extensions[i]); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return text.append(')').toString();
  }
}
