/*
 * Open configuration built around one caller-chosen filter, which is both the default and the only
 * choosable filter. The super call always enables the accept-all filter.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import javax.swing.filechooser.FileFilter;

public class OneFileFilterOpenConfiguration extends AbstractFileChooserOpenConfiguration {

  private final FileFilter fileFilter;
  private final String title;

  public OneFileFilterOpenConfiguration(boolean hasBookmarks, FileFilter filter) {
    // With a null title, getTitle defers to the superclass.
    this(hasBookmarks, filter, null);
  }

  public OneFileFilterOpenConfiguration(boolean hasBookmarks, FileFilter filter, String title) {
    super(true, hasBookmarks);
    fileFilter = filter;
    this.title = title;
  }

  public FileFilter[] getChoosableFileFilters() {
    // The list is built from getDefaultFileFilter, so an override there also changes it. A null
    // filter yields a one-element array that holds null.
    return new FileFilter[] { getDefaultFileFilter() };
  }

  public FileFilter getDefaultFileFilter() {
    return fileFilter;
  }

  @Override
  public String getTitle() {
    if (title == null) {
      return super.getTitle();
    }
    return title;
  }
}
