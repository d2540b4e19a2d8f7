/*
 * Drives the shared SmartFileChooser instance with a chooser that approves a preset file instead
 * of showing a dialog, and with a working-directory preference the test can inspect. A save with
 * an XML-only configuration must append the default extension and store the chosen folder in the
 * preference; the open that follows must then start in that folder. The provider and preference
 * are set on the singleton before either call, and the provider returns the same chooser object
 * each time so the open call's start folder can be read back.
 */
package net.gallanix.commons.swing.filechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.gallanix.lib.gui.filechooser.preferences.DefaultWorkingDirectoryPreference;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;
import net.gallanix.commons.swing.filechooser.result.IFileChooserSaveResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SmartFileChooserTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** Approves the given file without showing a dialog; records the folder it was opened in. */
  private static class ApprovingFileChooser extends DefaultFileChooser {
    /**
     * Set by the test before each call; the file handed back as the user's choice.
     */
    private File fileToChoose;
    private File startDirectory;

    /**
     * The folder is read before setSelectedFile, which may move the current directory to the
     * chosen file's folder and hide where the chooser started.
     */
    private int approve() {
      startDirectory = getCurrentDirectory();
      setSelectedFile(fileToChoose);
      return JFileChooser.APPROVE_OPTION;
    }

    @Override
    public int showOpenDialog(Component parent) {
      return approve();
    }

    @Override
    public int showSaveDialog(Component parent) {
      return approve();
    }
  }

  /** XML files only, like the interval label export and import. */
  private static class XmlConfiguration implements IFileChooserSaveConfiguration, IFileChooserOpenConfiguration {
    @Override
    public String getTitle() {
      return null;
    }

    @Override
    public boolean acceptAllFileFilter() {
      return false;
    }

    @Override
    public void setAccessory(IFileChooser fileChooser) {
      fileChooser.setAccessory(null);
    }

    @Override
    public FileFilter[] getChoosableFileFilters() {
      return new FileFilter[] { ExtensionFileFilter.XML_FILE_FILTER };
    }

    @Override
    public FileFilter getDefaultFileFilter() {
      return ExtensionFileFilter.XML_FILE_FILTER;
    }

    @Override
    public String getDefaultExtension() {
      // Appended to a saved name without an extension, as in labels turning into labels.xml.
      return "xml";
    }

    @Override
    public int getFileSelectionMode() {
      return JFileChooser.FILES_ONLY;
    }
  }

  @Test
  public void savedFileGetsExtensionAndItsFolderIsTheNextStartFolder() throws Exception {
    File exportFolder = folder.newFolder("export");
    final ApprovingFileChooser chooser = new ApprovingFileChooser();
    DefaultWorkingDirectoryPreference preference = new DefaultWorkingDirectoryPreference();
    SmartFileChooser smartFileChooser = SmartFileChooser.getInstance();
    smartFileChooser.setFileChooserProvider(() -> chooser);
    smartFileChooser.setWorkingDirectoryPreference(preference);

    // No extension here, so the result shows whether the default one is added.
    chooser.fileToChoose = new File(exportFolder, "labels");
    IFileChooserSaveResult saveResult = smartFileChooser.performSaveFileChooser(null,
        new XmlConfiguration(), "labels");
    assertFalse(saveResult.isCanceled());
    assertEquals(new File(exportFolder, "labels.xml"), saveResult.getSelectedFile());
    assertEquals(exportFolder, preference.getWorkingDirectory());

    chooser.fileToChoose = new File(exportFolder, "labels.xml");
    smartFileChooser.performOpenFileChooser(null, new XmlConfiguration());
    // Compared as canonical files so different spellings of the same temporary path still match.
    assertEquals(exportFolder.getCanonicalFile(), chooser.startDirectory.getCanonicalFile());
  }
}
