/*
 * Configures a restriction root and checks the restricted file chooser factory against it. A
 * folder outside the root falls back to the root, while a folder inside it is kept. The chooser's
 * file system view lists nothing outside the root and reports no parent above it.
 */
package de.gallanix.cadenza.filesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.gallanix.cadenza.filesystem.config.generated.impl.IFilesystemConfigurationImpl;
import de.gallanix.cadenza.filesystem.restricted.RestrictedFileChooserFactory;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

import org.junit.Test;

/** The file chooser of the filesystem module reaches nothing outside the configured root. */
public class FilesystemRestrictionTest {

  @Test
  public void refusesFoldersOutsideRestrictionRoot() throws Exception {
    File root = Files.createTempDirectory("restricted").toFile();
    File inside = new File(root, "daten");
    inside.mkdir();
    // The temp directory's parent lies outside the root by construction.
    File outside = root.getParentFile();
    IFilesystemConfigurationImpl configuration = new IFilesystemConfigurationImpl();
    configuration.setRestrictionRoot(root.getPath());
    RestrictedFileChooserFactory factory = new RestrictedFileChooserFactory(
        new FilesystemProperties(configuration).getRestrictionRoot());

    factory.getModel().getFolderModel().setValue(outside);
    // Asking for the outside folder gives a chooser that starts at the root instead.
    assertEquals(root, factory.createFileChooser().getCurrentDirectory());

    factory.getModel().getFolderModel().setValue(inside);
    JFileChooser chooser = (JFileChooser) factory.createFileChooser().getContent();
    assertEquals(inside, chooser.getCurrentDirectory());
    FileSystemView view = chooser.getFileSystemView();
    // The outside folder lists no files. The root lists exactly the one folder created above. The
    // root has no parent, so upward navigation stops there.
    assertEquals(0, view.getFiles(outside, false).length);
    assertEquals(1, view.getFiles(root, false).length);
    assertNull(view.getParentDirectory(root));
  }
}
