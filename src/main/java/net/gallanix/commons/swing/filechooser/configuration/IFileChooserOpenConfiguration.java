package net.gallanix.commons.swing.filechooser.configuration;

/**
 * Open dialogs: adds only which entries can be chosen.
 */
public interface IFileChooserOpenConfiguration extends IBasicFileChooserConfiguration {

  /** One of JFileChooser.FILES_ONLY, DIRECTORIES_ONLY, FILES_AND_DIRECTORIES. */
  public int getFileSelectionMode();
}
