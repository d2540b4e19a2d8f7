/*
 * Builds a Swing panel for saving into a repository, backed by a RepositorySaveLocationModel. The
 * panel has a display-name field, an optional file-name field with a suggestion button, and, when
 * the model has existing file infos, a list of them to pick from. Field edits are written into the
 * model. On each model change, the panel notifies save-location listeners, updates the suggestion
 * action's enabled state and copies the model's selection back into the fields.
 * createCurrentMessage validates the selection in a fixed order.
 */
package de.gallanix.cadenza.pro.view.savewizard.location;

import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.lib.gui.component.LabeledTextField;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.events.AbstractDocumentChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogPanelBuilder;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class RepositorySaveLocation extends AbstractSaveLocation {

  private static final BasicMessage NO_PRINT_NAME_MESSAGE = new BasicMessage(
      "Der angezeigte Name darf nicht leer sein.", MessageType.ERROR); //TODO Resources
  private static final BasicMessage NO_FILE_NAME_MESSAGE = new BasicMessage(
      "Der Datei-Name darf nicht leer sein.", MessageType.ERROR); //TODO Resources
  private static final BasicMessage BAD_FILE_NAME_MESSAGE =
      new BasicMessage( //TODO Resources
          "Der Datei-Name darf nur aus Buchstaben, Zahlen und den Zeichen '.', '_' und '-' bestehen.",
          MessageType.ERROR);

  /**
   * Created only inside getContent, so requestFocus and the list listener depend on getContent
   * having run first.
   */
  private LabeledTextField printNameWidget;
  private JList existingNameList;
  private JPanel content;
  private final RepositorySaveLocationModel model;
  private LabeledTextField fileNameWidget;

  public RepositorySaveLocation(RepositorySaveLocationModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  /**
   * Builds the panel once and then returns the cached one, so the listeners below are registered
   * only on the first call.
   */
  public JComponent getContent() {
    if (content != null) {
      return content;
    }
    content = new JPanel(new BorderLayout(2, 2));
    printNameWidget = new LabeledTextField("Angezeigter Name:");
    printNameWidget.addDocumentListener(new AbstractDocumentChangeListener() {

      protected void documentChanged() {
        model.setPrintName(printNameWidget.getText());
      }
    });
    GridDialogPanelBuilder panel = new GridDialogPanelBuilder(false);
    panel.add(printNameWidget);

    fileNameWidget = new LabeledTextField("Datei-Name:");

    final Action internalNameSuggestionAction = new SmartAction("Vorschlag") {

      @Override
      protected void execute(Component parentComponent) {
        model.suggestInternalName();
      }
    };
    // Stays disabled until a model change shows a selection with a non-empty print name.
    internalNameSuggestionAction.setEnabled(false);

    final JButton internalNameSuggestionButton = new JButton(internalNameSuggestionAction);

    // Puts the file-name field and the button in one row: the field gets one column fewer than
    // offered, and the button takes the last column.
    IDialogComponent textFieldAndButton = new IDialogComponent() {
      @Override
      public int getColumnCount() {
        return fileNameWidget.getColumnCount() + 1;
      }

      @Override
      public void fillInto(JPanel targetPanel, int columnCount) {
        fileNameWidget.fillInto(targetPanel, columnCount - 1);
        targetPanel.add(internalNameSuggestionButton);
      }
    };

    // When internal names are not selectable, the file-name row is never added and its edits never
    // reach the model.
    if (model.isInternalNameSelectable()) {
      fileNameWidget.addDocumentListener(new AbstractDocumentChangeListener() {

        @Override
        protected void documentChanged() {
          model.setFileName(fileNameWidget.getText());
        }
      });
      panel.add(textFieldAndButton);
    }

    // With existing entries, the list fills the centre and the fields sit below it; otherwise the
    // fields take the centre.
    if (model.getFileInfos() != null) {
      content.add(createSaveList(), BorderLayout.CENTER);
      existingNameList.setListData(model.getFileInfos());
      content.add(panel.createPanel(), BorderLayout.SOUTH);
    }
    else {
      content.add(panel.createPanel(), BorderLayout.CENTER);
    }
    model.addChangeListener(new IChangeListener() {

      public void stateChanged() {
        fireSaveLocationChangedEvent();
        final RepositoryFileInfo selection = model.getSelection();
        internalNameSuggestionAction.setEnabled(!StringUtilities.isNullOrEmpty(selection
            .getPrintName()));
        // A field is rewritten only when its text differs, so the update does not echo back
        // through the document listener into another model change.
        if (!printNameWidget.getText().equals(selection.getPrintName())) {
          printNameWidget.setText(selection.getPrintName());
        }
        if (!fileNameWidget.getText().equals(selection.getFileName())) {
          fileNameWidget.setText(selection.getFileName());
        }
      }
    });
    return content;
  }

  private JComponent createSaveList() {
    existingNameList = new JList();
    existingNameList.addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        // A null value, such as when nothing is selected, is ignored and the model keeps its
        // current values.
        RepositoryFileInfo fileInfo = (RepositoryFileInfo) existingNameList.getSelectedValue();
        if (fileInfo == null) {
          return;
        }
        // The model is updated first; setting the field texts afterwards then triggers their
        // document listeners.
        model.setSelection(fileInfo);
        printNameWidget.setText(fileInfo.getPrintName());
        fileNameWidget.setText(fileInfo.getFileName());
      }

    });
    return new JScrollPane(existingNameList);
  }

  @Override
  public void requestFocus() {
    printNameWidget.requestFocus();
  }

  /**
   * Checks run in this order: empty print name first; then, only when internal names are
   * selectable, empty file name and finally the character whitelist. Null means valid. For
   * example, print name "Sales" with file name "a b" gives the bad-name message.
   */
  public IBasicMessage createCurrentMessage() {
    if (StringUtilities.isNullOrEmpty(model.getSelection().getPrintName())) {
      return NO_PRINT_NAME_MESSAGE;
    }
    if (!model.isInternalNameSelectable()) {
      return null;
    }
    if (StringUtilities.isNullOrEmpty(model.getSelection().getFileName())) {
      return NO_FILE_NAME_MESSAGE;
    }
    if (!model.isInternalNameValid()) {
      return BAD_FILE_NAME_MESSAGE;
    }
    return null;
  }
}
