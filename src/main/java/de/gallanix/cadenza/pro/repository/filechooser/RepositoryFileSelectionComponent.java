/*
 * A Swing dialog row for picking a repository file. It shows an optional label, a read-only text
 * field with the chosen file's print name, and a button that opens a repository file chooser. The
 * chosen node is written into the shared PrintNamedFilePathModel. A listener on that model copies
 * the print name into a second model that backs the text field, so the field follows every path
 * change, including changes made by other code holding the same model. Registered ActionListeners
 * are told each time the chooser closes.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.core.file.PrintNamedFilePath;
import de.gallanix.cadenza.core.file.PrintNamedFilePathModel;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.io.NonEditableFileStringTextField;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;

public final class RepositoryFileSelectionComponent implements IDialogComponent {

  private final JLabel label;
  private final AbstractButton button;
  private final NonEditableFileStringTextField field;

  private final PrintNamedFilePathModel filePathModel;
  /**
   * Backs the text field and is fed only from filePathModel, so the field never has to be written
   * directly.
   */
  private final ObjectModel<String> filePrintNameModel = new ObjectModel<String>();

  /**
   * Guarded by this object's monitor in the add and remove methods and in fireActionEvent.
   */
  private final Collection<ActionListener> listeners = new ArrayList<ActionListener>();
  /**
   * Stays null until the button is first pressed and is then kept, so a later opening of the
   * chooser starts from the same configuration object.
   */
  private RepositoryFileChooserDialogConfiguration fileChooserDialog;

  public RepositoryFileSelectionComponent(
      final String title,
      String labelText,
      final String objectType,
      final IRepositoryFileChooserContext context,
      final String repositoryName,
      PrintNamedFilePathModel navigationNodeModel) {
    Ensure.ensureArgumentNotNull(objectType);
    Ensure.ensureArgumentNotNull(navigationNodeModel);
    this.filePathModel = navigationNodeModel;
    // A null label text gives a row with no label, which getColumnCount and fillInto both take
    // into account.
    this.label = labelText == null ? null : new JLabel(labelText);
    this.button = ToolBarUtilities.createToolBarButton(new SmartAction("Eine Datei aus dem Repository ausw\u00e4hlen", BasicActionIconResources.OPEN_FROM_REPOSITORY) {

      @Override
      protected void execute(Component parentComponent) {
        // the chooser dialog is created lazily and reused afterwards
        if (fileChooserDialog == null) {
          fileChooserDialog = RepositoryFileChooserDialogConfiguration.createCentralFilteredRepositoryFileChooserDialog(title, objectType, context, repositoryName);

        }
        final UserDialog userDialog = new UserDialog(parentComponent, fileChooserDialog);
        userDialog.show();
        // On confirm, the node's ID name becomes the stored path and its description becomes the
        // print name. setFilePath then sets off the change listener below, which refreshes the
        // field.
        if (!userDialog.isCanceled()) {
          final INavigationNode navigationNode = fileChooserDialog.getSelectedFileNode();
          final PrintNamedFilePath filePath = new PrintNamedFilePath(navigationNode.getNodeID().getIdName(), navigationNode.getDescription());
          filePathModel.setFilePath(filePath);
        }
        // Runs after the dialog closes whether it was canceled or not, so listeners cannot tell
        // from the event whether the path changed.
        fireActionEvent();
      }
    });
    this.field = new NonEditableFileStringTextField(filePrintNameModel);

    // Keeps the print name field in sync with the path model; a null path clears the field. The
    // field is also filled from the path present at construction.
    this.filePathModel.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        if (filePathModel.getFilePath() == null) {
          filePrintNameModel.setValue(null);
        }
        else {
          filePrintNameModel.setValue(filePathModel.getFilePath().getPrintName());
        }
      }
    });
    if (filePathModel.getFilePath() != null) {
      filePrintNameModel.setValue(filePathModel.getFilePath().getPrintName());
    }
  }

  public final AbstractButton getButton() {
    return button;
  }

  public final JComponent getField() {
    return field.getContent();
  }

  public final PrintNamedFilePathModel getFilePathModel() {
    return filePathModel;
  }

  @Override
  public final int getColumnCount() {
    // Must match the number of components fillInto adds: field and button, plus the label when
    // there is one.
    return label == null ? 2 : 3;
  }

  @Override
  public final void fillInto(JPanel panel, int columnCount) {
    if (label != null) {
      panel.add(label);
    }
    panel.add(field.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(button);
  }

  public void requestFocus() {
    button.requestFocus();
  }

  public synchronized void addActionListener(ActionListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeActionListener(ActionListener listener) {
    listeners.remove(listener);
  }

  private void fireActionEvent() {
    Collection<ActionListener> clone;
    // The list is copied under the lock and the listeners are called outside it. A listener may
    // then add or remove listeners while being notified without changing the list being iterated,
    // and no lock is held during its callback.
    synchronized (this) {
      clone = new ArrayList<ActionListener>(listeners);
    }
    // The button is the event source and the ID is 0 for every event.
    ActionEvent event = new ActionEvent(button, 0, "file selected");
    for (Iterator<ActionListener> iter = clone.iterator(); iter.hasNext();) {
      ActionListener listener = iter.next();
      listener.actionPerformed(event);

    }
  }

  /**
   * The label is included only when present, so a disabled row greys out as a whole.
   */
  public void setEnabled(boolean enabled) {
    if (label != null) {
      label.setEnabled(enabled);
    }
    field.setEnabled(enabled);
    button.setEnabled(enabled);
  }
}
