/*
 * Provides a dialog page that lets the user type a bookmark name and checks it against a set of
 * names already in use. The constructor gets that set once, from the subclass's
 * getNamesAlreadyInUse. createContent builds the text field and wires it so that each edit re-runs
 * validation. createCurrentMessage then picks the empty-name error, the duplicate-name error or
 * the default message. createContent must run before getNewName, requestFocus or
 * createCurrentMessage, because those read the text field it creates.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.dialogs;

import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lib.gui.layout.CenterLayout;
import de.gallanix.lib.resources.language.IStringResourceHandler;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public abstract class AbstractChooseBookmarkNameDialogPage extends AbstractDialogPage {

  private static final IStringResourceHandler resources = BookmarksProResources.getInstance();

  private static final BasicMessage ERROR_MESSAGE_NAME_EXISTS = new BasicMessage(
      resources.getString("AddBookmarkFolderDialogPage.error.NameExists"), //$NON-NLS-1$
      MessageType.ERROR);

  private static final BasicMessage ERROR_MESSAGE_NAME_EMPTY = new BasicMessage(
      resources.getString("AddBookmarkFolderDialogPage.error.NameEmpty"), //$NON-NLS-1$
      MessageType.ERROR);

  private JTextField textField;
  /**
   * Fixed at construction, so siblings added or renamed while the page is open are not reflected.
   */
  private final Set<String> namesAlreadyInUse;
  private final String initialName;

  public AbstractChooseBookmarkNameDialogPage(
      IBasicMessage defaultMessage,
      INavigationNode node,
      String initialName) {
    super(defaultMessage);
    // This runs inside the superclass constructor call chain before subclass instance fields are
    // initialised, so implementations should depend only on the node argument and static state.
    this.namesAlreadyInUse = getNamesAlreadyInUse(node);
    this.initialName = initialName;
  }

  @Override
  public JComponent createContent() {
    textField = new JTextField(initialName, 20);
    // Attaching the page's validation listener makes every insert or removal in the field
    // re-evaluate createCurrentMessage.
    textField.getDocument().addDocumentListener(getCheckInputValidListener());
    final JLabel label = new JLabel(getNameLabelString());

    final JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(label);
    panel.add(textField, GridDialogLayoutData.FILL_HORIZONTAL);
    final JPanel p = new JPanel(new CenterLayout());
    p.add(panel);
    return p;
  }

  public String getNewName() {
    return textField.getText();
  }

  public void requestFocus() {
    textField.requestFocus();
  }

  public IBasicMessage createCurrentMessage() {
    final String currentName = textField.getText();
    // Trimming means a whitespace-only name such as "   " counts as empty, and this check wins
    // over the duplicate check.
    if (currentName.trim().length() == 0) {
      return ERROR_MESSAGE_NAME_EMPTY;
    }
    // The lookup uses the untrimmed, case-sensitive text, so " Foo" or "foo" does not match an
    // existing "Foo".
    if (namesAlreadyInUse.contains(currentName)) {
      return ERROR_MESSAGE_NAME_EXISTS;
    }
    return getDefaultMessage();
  }

  protected abstract Set<String> getNamesAlreadyInUse(INavigationNode node);

  protected abstract String getNameLabelString();

}
