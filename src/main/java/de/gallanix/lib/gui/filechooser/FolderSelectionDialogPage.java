/*
 * A single dialog page that picks a directory into a FileModel. It shows a folder panel bound to
 * the model, reports an error message while nothing is selected, and asks the dialog to finish
 * when the panel fires an action.
 */
package de.gallanix.lib.gui.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.filechooser.view.FolderSelectionPanel;

public class FolderSelectionDialogPage extends AbstractDialogPage {

  private final FileModel model;

  public FolderSelectionDialogPage(FileModel model) {
    super(new BasicMessage("Bitte wählen Sie einen Verzeichniseintrag aus."));
    this.model = model;
  }

  /**
   * A null model value gives an error message; any non-null value gives the page's default prompt.
   * This is re-evaluated through the listener added in createContent.
   */
  public IBasicMessage createCurrentMessage() {
    if (model.getValue() == null) {
      return new BasicMessage("Es ist kein Eintrag ausgewählt. Bitte wählen Sie einen Verzeichniseintrag aus.",
          MessageType.ERROR);
    }
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    FolderSelectionPanel panel = new FolderSelectionPanel(model);
    // Makes the dialog re-check createCurrentMessage whenever the selection changes, so the error
    // appears and clears as the value changes.
    model.addChangeListener(getCheckInputValidListener());
    // Any action event from the panel requests that the dialog finish, so the user can confirm
    // without pressing a button.
    panel.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireRequestFinish();
      }
    });
    return panel.getContent();
  }

  @Override
  public String getTitle() {
    return "Verzeichnisauswahl";
  }

}
