/*
 * Configures a file chooser for opening images, offering GIF and JPEG extension filters with GIF
 * preselected and a fixed dialog title.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.lib.gui.filechooser.configuration.AbstractFileChooserOpenConfiguration;

import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;

public class ImageFileChooserOpenConfiguration extends AbstractFileChooserOpenConfiguration {

  public ImageFileChooserOpenConfiguration() {
    super(true, false);
  }

  public FileFilter[] getChoosableFileFilters() {
    return new FileFilter[] { ExtensionFileFilter.GIF_FILE_FILTER, ExtensionFileFilter.JPEG_FILE_FILTER };
  }

  public FileFilter getDefaultFileFilter() {
    // Returns the same GIF filter instance that heads the choosable array, so the default matches
    // an offered choice.
    return ExtensionFileFilter.GIF_FILE_FILTER;
  }

  @Override
  public String getTitle() {
    return "Bild auswählen";
  }

}
