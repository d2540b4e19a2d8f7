package net.gallanix.commons.swing.filechooser.configuration;

import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public interface IBasicFileChooserConfiguration {

  /** May be null: the chooser keeps its own title. */
  public String getTitle();

  /**
   * True adds the accept-all filter to the choosable ones.
   */
  public boolean acceptAllFileFilter();

  /**
   * Called last, with the fully set-up chooser, to add an accessory.
   */
  public void setAccessory(IFileChooser fileChooser);

  /**
   * Iterated as is, so never null; it may be empty.
   */
  public FileFilter[] getChoosableFileFilters();

  /** May be null: the chooser keeps the filter it selects itself. */
  public FileFilter getDefaultFileFilter();
}
