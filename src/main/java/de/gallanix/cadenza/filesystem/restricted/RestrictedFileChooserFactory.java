package de.gallanix.cadenza.filesystem.restricted;

import de.gallanix.lib.gui.filechooser.IFileChooserFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;
import net.gallanix.commons.swing.filechooser.model.FileChooserModel;

/**
 * Creates file choosers that show only the restriction root and the folders below it and accept
 * only files and folders below it. The shared model holds the folder last shown and the file last
 * chosen.
 */
public class RestrictedFileChooserFactory implements IFileChooserFactory {

  private final File root;
  private final FileChooserModel model;
  private FileSystemView fileSystemView;

  public RestrictedFileChooserFactory(File root) {
    Ensure.ensureArgumentNotNull(root);
    // The root is normalized once, so the equals check in isBelowRoot compares like with like.
    this.root = normalize(root);
    this.model = new FileChooserModel(new FileModel(this.root), new FileModel());
  }

  public FileChooserModel getModel() {
    return model;
  }

  /**
   * Builds the file system view, which reads the file system; called in the background after
   * start so the first chooser opens fast.
   */
  public synchronized void assureInitialized() {
    // Synchronized, so a background call and the first chooser build the view only once.
    if (fileSystemView == null) {
      fileSystemView = new RestrictedFileSystemView(root);
    }
  }

  @Override
  public IFileChooser createFileChooser() {
    assureInitialized();
    final JFileChooser chooser = new JFileChooser(getStartDirectory(), fileSystemView) {
      @Override
      public void setCurrentDirectory(File dir) {
        // A folder outside the root (typed, or restored by a caller) opens the root instead.
        super.setCurrentDirectory(dir == null || isBelowRoot(root, dir) ? dir : root);
      }

      @Override
      public void approveSelection() {
        // With single selection the array may hold null; null entries are skipped.
        File[] files = isMultiSelectionEnabled() ? getSelectedFiles() : new File[] { getSelectedFile() };
        for (File file : files) {
          // Any chosen file outside the root keeps the dialog open.
          if (file != null && !isBelowRoot(root, file)) {
            JOptionPane.showMessageDialog(this, "Der Pfad liegt außerhalb von " + root + ":\n" + file, //$NON-NLS-1$
                getDialogTitle(), JOptionPane.WARNING_MESSAGE);
            return;
          }
        }
        super.approveSelection();
      }
    };
    chooser.addPropertyChangeListener(new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent event) {
        if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(event.getPropertyName())) {
          // Records the last folder and file in the shared model, so the next chooser starts where
          // this one ended.
          model.getFolderModel().setValue((File) event.getNewValue());
        }
        else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(event.getPropertyName())) {
          model.getFileModel().setValue((File) event.getNewValue());
        }
      }
    });
    return new DefaultFileChooser(chooser);
  }

  private File getStartDirectory() {
    final File folder = model.getFolderModel().getFile();
    // If there is no stored folder, or it lies outside the root, the chooser starts at the root.
    return folder != null && isBelowRoot(root, folder) ? folder : root;
  }

  private static boolean isBelowRoot(File root, File file) {
    // Walks up the parents of the normalized path. The root itself counts as below the root.
    for (File current = normalize(file); current != null; current = current.getParentFile()) {
      if (current.equals(root)) {
        return true;
      }
    }
    return false;
  }

  /** The absolute path without "." and ".." parts, as typed paths may contain them. */
  private static File normalize(File file) {
    return file.toPath().toAbsolutePath().normalize().toFile();
  }

  /** File system view whose only root is the restriction root; nothing above it is reachable. */
  private static class RestrictedFileSystemView extends FileSystemView {

    private final File root;

    RestrictedFileSystemView(File root) {
      this.root = root;
    }

    @Override
    public File createNewFolder(File containingDir) throws IOException {
      final File folder = createFileObject(containingDir, "Neuer Ordner"); //$NON-NLS-1$
      // Fails if a folder of that name already exists.
      if (!folder.mkdir()) {
        throw new IOException("Ordner konnte nicht angelegt werden: " + folder); //$NON-NLS-1$
      }
      return folder;
    }

    @Override
    public File[] getRoots() {
      return new File[] { root };
    }

    @Override
    public boolean isRoot(File file) {
      // The root is absolute, so the file is made absolute before the comparison.
      return root.equals(file.getAbsoluteFile());
    }

    @Override
    public File getHomeDirectory() {
      return root;
    }

    @Override
    public File getDefaultDirectory() {
      return root;
    }

    @Override
    public File getParentDirectory(File dir) {
      // Returns null at the root and for anything outside it, so navigation cannot climb past the
      // root.
      if (dir == null || isRoot(dir) || !isBelowRoot(root, dir)) {
        return null;
      }
      return super.getParentDirectory(dir);
    }

    @Override
    public File[] getFiles(File dir, boolean useFileHiding) {
      // Folders outside the root are listed as empty.
      return isBelowRoot(root, dir) ? super.getFiles(dir, useFileHiding) : new File[0];
    }
  }
}
