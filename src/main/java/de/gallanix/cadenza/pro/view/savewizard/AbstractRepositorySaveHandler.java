/*
 * Save handler that stores into a repository under a name chosen in a RepositorySaveLocation. The
 * location's model is filled from the subclass's list of existing names. save first tries without
 * overwriting; a FileAlreadyExistsException brings up a yes/no warning and, on yes, a second call
 * with overwrite set. Any IOException from either call is shown as an error message and reported
 * as false. The location and its model are created on first use and shared, so getLocation and
 * save see the same selection.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.savewizard.location.ISaveLocation;
import de.gallanix.cadenza.pro.view.savewizard.location.RepositorySaveLocation;
import de.gallanix.cadenza.pro.view.savewizard.location.RepositorySaveLocationModel;
import de.gallanix.lib.io.FileAlreadyExistsException;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JOptionPane;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanel;

public abstract class AbstractRepositorySaveHandler implements ISaveHandler {

  private static final IResources resources = CadenzaProResources.getInstance();

  private RepositorySaveLocation location;
  private RepositorySaveLocationModel locationModel;

  @Override
  public final boolean save(IAccessOptions options, Component parentComponent) {
    String saveName = getSaveLocationModel().getSelection().getPrintName();
    // A null or empty print name fails this check before any repository call is made.
    Ensure.ensureFalse("Name must not be empty.", StringUtilities.isNullOrEmpty(saveName));
    try {
      try {
        save(options.getGroupId(), options.getAccess(), saveName, false);
        return true;
      }
      catch (FileAlreadyExistsException e) {
        String message = resources.getString("SaveWizard.ConfirmMessage.Overwrite");
        String title = resources.getString("CadenzaPro.ConfirmMessage.Title");
        // Only YES_OPTION overwrites. Choosing no, or closing the dialog (CLOSED_OPTION), returns
        // false without a second save call.
        int result = AbstractRepositorySaveHandler.indicateConfirmMessage(parentComponent, message, title);
        if (result == JOptionPane.YES_OPTION) {
          save(options.getGroupId(), options.getAccess(), saveName, true);
          return true;
        }
        else {
          return false;
        }
      }
    }
    catch (IOException e) {
      String message = resources.getString("SaveWizard.ErrorMessage.Standard");
      // The message is anchored to the wizard's component and carries the exception.
      SwingMessageIndicator messageIndicator = new SwingMessageIndicator(parentComponent);
      messageIndicator.showMessage(new Message(message, e));
      return false;
    }
  }

  private static int indicateConfirmMessage(Component parent, String message, String title) {
    int optionType = JOptionPane.YES_NO_OPTION;
    int messageType = JOptionPane.WARNING_MESSAGE;
    return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
  }

  @Override
  public final ISaveLocation getLocation() {
    if (location == null) {
      location = new RepositorySaveLocation(getSaveLocationModel());
    }
    return location;
  }

  private RepositorySaveLocationModel getSaveLocationModel() {
    if (locationModel == null) {
      // list() is called once, when the model is first needed, so names added later are not
      // offered by this handler.
      locationModel = new RepositorySaveLocationModel(list());
    }
    return locationModel;
  }

  protected abstract String[] list();

  /**
   * A name that already exists is expected to be reported as FileAlreadyExistsException when
   * overwrite is false. Any other IOException becomes the standard error message.
   */
  protected abstract void save(int groupId, int access, String name, boolean overwrite)
      throws IOException;

  @Override
  public ISmartDialogPanel[] createAdditionalLocationPanels() {
    // Repository locations add no extra panels.
    return new ISmartDialogPanel[0];
  }
}
