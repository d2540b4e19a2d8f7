/*
 * Embeds a folder-only JFileChooser and keeps a FileModel in step with it. The model's folder is
 * opened and selected at the start, and every later change of the selection is written back into
 * the model. Action listeners added here hear only approvals, never cancels.
 */
package net.gallanix.commons.swing.filechooser.view;

import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.util.Ensure;

/** Folder chooser without buttons, writing the selected folder into the model. */
public class FolderSelectionPanel {

  private final JFileChooser fileChooser = new JFileChooser();

  public FolderSelectionPanel(final FileModel model) {
    Ensure.ensureArgumentNotNull(model);
    fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    // Without control buttons the chooser can sit inside another panel.
    fileChooser.setControlButtonsAreShown(false);
    File folder = model.getValue();
    if (folder != null) {
      fileChooser.setCurrentDirectory(folder);
      // The folder is selected as well as opened, so the chooser starts with the model's value
      // selected.
      fileChooser.setSelectedFile(folder);
    }
    // Each new selection replaces the model's value, and a null new value is passed on as it is.
    fileChooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY,
        event -> model.setValue((File) event.getNewValue()));
  }

  /** Listeners hear the approve of a folder (e.g. Enter in the name field). */
  public void addActionListener(final ActionListener listener) {
    fileChooser.addActionListener(event -> {
      // Lets through only APPROVE_SELECTION, so a cancel or any other command never reaches the
      // listener.
      if (JFileChooser.APPROVE_SELECTION.equals(event.getActionCommand())) {
        listener.actionPerformed(event);
      }
    });
  }

  public JComponent getContent() {
    return fileChooser;
  }
}
