package net.gallanix.commons.swing.filechooser.configuration;

/**
 * Save dialogs always choose files; this adds the fallback extension.
 */
public interface IFileChooserSaveConfiguration extends IBasicFileChooserConfiguration {

  /** Extension without leading dot, added to chosen names without one; may be null. */
  public String getDefaultExtension();
}
