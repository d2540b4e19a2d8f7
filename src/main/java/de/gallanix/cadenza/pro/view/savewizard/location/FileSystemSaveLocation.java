/*
 * A save location backed by an embedded file chooser, which also supplies the UI. Whenever the
 * chooser reports a name or selection change, its suggested file name is copied into fileName and
 * listeners are notified. createCurrentMessage checks only that copied name. getSelectedFile asks
 * the chooser directly and adds the configured extension.
 */
package de.gallanix.cadenza.pro.view.savewizard.location;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.gui.filechooser.FileChooserUtilities;
import de.gallanix.lib.gui.filechooser.IFileChooserConfiguration;
import de.gallanix.lib.resources.IResources;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.StringUtilities;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class FileSystemSaveLocation extends AbstractSaveLocation {

  private static final IResources resources = CadenzaProResources.getInstance();
  /**
   * One shared error message, built once from the resource bundle, returned whenever the copied
   * name is null or empty.
   */
  private static final BasicMessage NO_NAME_MESSAGE =
      new BasicMessage(resources.getString("SaveWizard.LocationPage.EmptyNameErrorMessage"),
          MessageType.ERROR);

  private final IFileChooser fileChooser;
  private String fileName;
  private final IFileChooserConfiguration fileChooserConfig;

  public FileSystemSaveLocation(IFileChooserConfiguration fileChooserConfig, String defaultFileName) {
    this.fileChooserConfig = fileChooserConfig;
    this.fileChooser = FileChooserUtilities.createEmbeddedFileChooser(fileChooserConfig);
    fileChooser.setSuggestedFileName(defaultFileName);
    // Reads the name back from the chooser instead of using defaultFileName, so fileName matches
    // what the chooser holds before any event arrives.
    fileName = fileChooser.getSuggestedFileName();
    fileChooser.addPropertyChangeListener(new PropertyChangeListener() {

      public void propertyChange(PropertyChangeEvent evt) {
        // Other chooser property events are ignored, so listeners hear only about name or
        // selection changes.
        if (!isNameChangingProperty(evt.getPropertyName())) {
          return;
        }
        fileName = fileChooser.getSuggestedFileName();
        fireSaveLocationChangedEvent();
      }
    });
  }

  private boolean isNameChangingProperty(String propertyName) {
    return ("disy.fileNameChanged".equals(propertyName) || "SelectedFileChangedProperty"
        .equals(propertyName));
  }

  public JComponent getContent() {
    return fileChooser.getContent();
  }

  public void requestFocus() {
    fileChooser.requestFocus();
  }

  public File getSelectedFile() {
    return FileChooserUtilities.getSelectedFileWithExtension(fileChooser, fileChooserConfig);
  }

  public IBasicMessage createCurrentMessage() {
    if (StringUtilities.isNullOrEmpty(fileName)) {
      return NO_NAME_MESSAGE;
    }
    // Null means there is nothing to report for this location.
    return null;
  }
}
