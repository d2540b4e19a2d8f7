/*
 * Save configuration in which one filter serves as both the default and the only choosable filter,
 * together with a default extension and an optional title. The two convenience constructors take
 * an ExtensionFileFilter and read the extension from it. The full constructor accepts any
 * FileFilter along with an explicit extension.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;

public class OneFileFilterSaveConfiguration extends AbstractFileChooserSaveConfiguration {

  private final FileFilter filter;
  private final String defaultExtension;
  private final String title;

  public OneFileFilterSaveConfiguration(
      boolean acceptAllFileFilter,
      boolean hasBookmarks,
      ExtensionFileFilter filter) {
    // filter.getDefaultExtension() is evaluated before delegation, so a null filter throws
    // NullPointerException here. The null title makes getTitle use the superclass default.
    this(acceptAllFileFilter, hasBookmarks, null, filter, filter.getDefaultExtension());
  }

  public OneFileFilterSaveConfiguration(
      boolean acceptAllFileFilter,
      boolean hasBookmarks,
      String title,
      ExtensionFileFilter filter) {
    this(acceptAllFileFilter, hasBookmarks, title, filter, filter.getDefaultExtension());
  }

  public OneFileFilterSaveConfiguration(
      boolean acceptAllFileFilter,
      boolean hasBookmarks,
      String title,
      FileFilter filter,
      String defaultExtension) {
    // The two flags go to the base class, which feeds them to setAccessory and
    // acceptAllFileFilter.
    super(acceptAllFileFilter, hasBookmarks);
    this.title = title;
    this.filter = filter;
    this.defaultExtension = defaultExtension;
  }

  public String getDefaultExtension() {
    return defaultExtension;
  }

  @Override
  public FileFilter[] getChoosableFileFilters() {
    // The list reads through getDefaultFileFilter, so both stay consistent.
    return new FileFilter[] { getDefaultFileFilter() };
  }

  @Override
  public FileFilter getDefaultFileFilter() {
    return filter;
  }

  @Override
  public String getTitle() {
    // A null title falls back to the superclass's fixed save title.
    if (title == null) {
      return super.getTitle();
    }
    return title;
  }
}
