/*
 * Base class for bookmark actions that ask for a name. execute(Component) builds the subclass's
 * dialog page, shows it in a UserDialog, and passes the entered name to execute(String) unless the
 * user cancelled.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.actions;

import de.gallanix.cadenza.navigator.bookmarks.pro.dialogs.AbstractChooseBookmarkNameDialogPage;
import de.gallanix.lfu.navigator.DisyNavigatorAction;

import java.awt.Component;

import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public abstract class AbstractBookmarkNameDialogAction extends DisyNavigatorAction {

  public AbstractBookmarkNameDialogAction(String actionName) {
    super(actionName, ActionGroupId.EDIT);
  }

  protected void execute(Component parentComponent) {
    AbstractChooseBookmarkNameDialogPage dialogPage = createDialogPage();
    UserDialog userDialog = new UserDialog(parentComponent, dialogPage);
    userDialog.show();
    // After a cancel, execute(String) is not called and nothing changes.
    if (userDialog.isCanceled()) {
      return;
    }
    // The name is read from the page after show() returns, so the page holds the user's final
    // input.
    execute(dialogPage.getNewName());
  }

  protected abstract AbstractChooseBookmarkNameDialogPage createDialogPage();

  protected abstract void execute(String newName);
}
