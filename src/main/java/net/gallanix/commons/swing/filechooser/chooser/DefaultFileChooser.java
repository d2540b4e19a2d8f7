/*
 * Adapts a JFileChooser to IFileChooser by passing each call on to the wrapped chooser, which is
 * also returned as the content component. Only the suggested-name pair does more. It reads and
 * writes the typed name through BasicFileChooserUI when that UI is installed, and otherwise falls
 * back to the selected file. All selection, folder, filter and listener state lives in the wrapped
 * chooser, not in this class.
 */
package net.gallanix.commons.swing.filechooser.chooser;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.event.AncestorListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicFileChooserUI;

import net.gallanix.commons.core.util.Ensure;

/** {@link IFileChooser} on a plain {@link JFileChooser}. */
public class DefaultFileChooser implements IFileChooser {

  /**
   * The only place state is kept; it is final and set once, in the constructor.
   */
  private final JFileChooser fileChooser;

  /**
   * Wraps a new chooser that has default settings.
   */
  public DefaultFileChooser() {
    this(new JFileChooser());
  }

  /**
   * The chooser goes through Ensure.ensureArgumentNotNull before it is stored, and every method
   * afterwards uses the field without a check.
   */
  public DefaultFileChooser(JFileChooser fileChooser) {
    Ensure.ensureArgumentNotNull(fileChooser);
    this.fileChooser = fileChooser;
  }

  @Override
  public JComponent getContent() {
    return fileChooser;
  }

  @Override
  public int showOpenDialog(Component parent) {
    return fileChooser.showOpenDialog(parent);
  }

  @Override
  public int showSaveDialog(Component parent) {
    return fileChooser.showSaveDialog(parent);
  }

  @Override
  public File getSelectedFile() {
    return fileChooser.getSelectedFile();
  }

  @Override
  public void setSelectedFile(File file) {
    fileChooser.setSelectedFile(file);
  }

  @Override
  public File getCurrentDirectory() {
    return fileChooser.getCurrentDirectory();
  }

  @Override
  public void setCurrentDirectory(File directory) {
    fileChooser.setCurrentDirectory(directory);
  }

  @Override
  public String getSuggestedFileName() {
    // Only BasicFileChooserUI exposes the text in the name field, so other UIs go straight to the
    // selected file.
    if (fileChooser.getUI() instanceof BasicFileChooserUI) {
      String name = ((BasicFileChooserUI) fileChooser.getUI()).getFileName();
      // Typed text wins over the selection once trimmed, e.g. "  report.csv " gives "report.csv",
      // while a blank field falls through.
      if (name != null && name.trim().length() > 0) {
        return name.trim();
      }
    }
    // Fallback: the name of the selected file without its folder, or null when nothing is
    // selected.
    File file = fileChooser.getSelectedFile();
    return file == null ? null : file.getName();
  }

  @Override
  public void setSuggestedFileName(String fileName) {
    // A null name clears the selection instead of being turned into a file.
    if (fileName == null) {
      fileChooser.setSelectedFile(null);
      return;
    }
    // The name is resolved against the current directory, e.g. folder /tmp and "a.txt" select
    // /tmp/a.txt.
    fileChooser.setSelectedFile(new File(fileChooser.getCurrentDirectory(), fileName));
    // The name field is set as well, because getSuggestedFileName reads it before the selection
    // when a Basic UI is installed.
    if (fileChooser.getUI() instanceof BasicFileChooserUI) {
      ((BasicFileChooserUI) fileChooser.getUI()).setFileName(fileName);
    }
  }

  @Override
  public void setDialogTitle(String title) {
    fileChooser.setDialogTitle(title);
  }

  @Override
  public void setFileSelectionMode(int mode) {
    fileChooser.setFileSelectionMode(mode);
  }

  @Override
  public void setAcceptAllFileFilterUsed(boolean used) {
    fileChooser.setAcceptAllFileFilterUsed(used);
  }

  @Override
  public FileFilter getAcceptAllFileFilter() {
    return fileChooser.getAcceptAllFileFilter();
  }

  @Override
  public void resetChoosableFileFilters() {
    fileChooser.resetChoosableFileFilters();
  }

  @Override
  public void addChoosableFileFilter(FileFilter filter) {
    fileChooser.addChoosableFileFilter(filter);
  }

  @Override
  public FileFilter getFileFilter() {
    return fileChooser.getFileFilter();
  }

  @Override
  public void setFileFilter(FileFilter filter) {
    fileChooser.setFileFilter(filter);
  }

  @Override
  public void setAccessory(JComponent accessory) {
    fileChooser.setAccessory(accessory);
  }

  @Override
  public Icon getSystemIcon(File file) {
    // Asks the chooser's FileSystemView for the file's system icon.
    return fileChooser.getFileSystemView().getSystemIcon(file);
  }

  @Override
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    fileChooser.addPropertyChangeListener(listener);
  }

  @Override
  public void addAncestorListener(AncestorListener listener) {
    fileChooser.addAncestorListener(listener);
  }

  @Override
  public void setMinimumSize(Dimension size) {
    fileChooser.setMinimumSize(size);
  }

  @Override
  public void setPreferredSize(Dimension size) {
    fileChooser.setPreferredSize(size);
  }

  @Override
  public void requestFocus() {
    fileChooser.requestFocus();
  }
}
