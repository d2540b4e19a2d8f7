/*
 * Declares the file chooser operations the library uses, with signatures that mirror JFileChooser
 * so an implementation can forward them one to one, as DefaultFileChooser does. Besides dialogs,
 * selection, folders and filters, it exposes a suggested file name that is kept apart from the
 * selected file.
 */
package net.gallanix.commons.swing.filechooser.chooser;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.AncestorListener;
import javax.swing.filechooser.FileFilter;

/** A file chooser component; the methods follow those of {@link javax.swing.JFileChooser}. */
public interface IFileChooser {

  /**
   * The Swing component to place in a caller's own layout, for use without a dialog.
   */
  public JComponent getContent();

  /** @return a JFileChooser option: APPROVE_OPTION, CANCEL_OPTION or ERROR_OPTION */
  public int showOpenDialog(Component parent);

  /**
   * Returns the same option values as showOpenDialog.
   */
  public int showSaveDialog(Component parent);

  public File getSelectedFile();

  public void setSelectedFile(File file);

  public File getCurrentDirectory();

  public void setCurrentDirectory(File directory);

  /** The file name typed or selected, without folder; null if none. */
  public String getSuggestedFileName();

  /**
   * In DefaultFileChooser, null clears the selection, and any other name is placed in the current
   * directory and written into the name field.
   */
  public void setSuggestedFileName(String fileName);

  public void setDialogTitle(String title);

  /**
   * Expects JFileChooser.FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES.
   */
  public void setFileSelectionMode(int mode);

  public void setAcceptAllFileFilterUsed(boolean used);

  public FileFilter getAcceptAllFileFilter();

  public void resetChoosableFileFilters();

  public void addChoosableFileFilter(FileFilter filter);

  public FileFilter getFileFilter();

  public void setFileFilter(FileFilter filter);

  public void setAccessory(JComponent accessory);

  public Icon getSystemIcon(File file);

  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void addAncestorListener(AncestorListener listener);

  public void setMinimumSize(Dimension size);

  public void setPreferredSize(Dimension size);

  public void requestFocus();
}
