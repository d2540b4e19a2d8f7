/*
 * Saves the current object as a template in the repository when the save wizard runs this handler.
 * save serializes the object through the persister into memory, sends the bytes with the chosen
 * group, access, type and target file to the model's repository persistence, and then reports the
 * stored description back through persister.postSave. The handler and its location share one
 * RepositorySaveLocationModel, so the selection made in the location UI is the target used here.
 * Failures of the listed kinds show an error message and make save return false.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.pro.view.savewizard.IAccessOptions;
import de.gallanix.cadenza.pro.view.savewizard.ISaveHandler;
import de.gallanix.cadenza.pro.view.savewizard.location.ISaveLocation;
import de.gallanix.cadenza.pro.view.savewizard.location.RepositorySaveLocation;
import de.gallanix.cadenza.pro.view.savewizard.location.RepositorySaveLocationModel;
import de.gallanix.cadenza.pro.view.template.TemplateTypeUi;
import de.gallanix.lib.io.DisyIOException;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.swing.Icon;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanel;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.managed.EmptyWizardPageManager;
import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;

public class TemplateSaveHandler implements ISaveHandler {

  /**
   * location wraps model, so both refer to the same selection state.
   */
  private final RepositorySaveLocation location;
  private final RepositorySaveLocationModel model;
  private final ICadenzaObjectType cadenzaObjectType;
  private final TemplateType templateType;
  private final ICadenzaModel cadenzaModel;
  private final IOutputStreamPersister persister;
  private final String typeDescription;

  public TemplateSaveHandler(
      ICadenzaObjectType cadenzaObjectType,
      TemplateType templateType,
      ICadenzaModel cadenzaModel,
      IOutputStreamPersister persister,
      String typeDescription,
      RepositorySaveLocation location,
      RepositorySaveLocationModel model) {
    this.cadenzaObjectType = cadenzaObjectType;
    this.templateType = templateType;
    this.cadenzaModel = cadenzaModel;
    this.persister = persister;
    this.typeDescription = typeDescription;
    this.location = location;
    this.model = model;
  }

  @Override
  public String getTypeDescription() {
    return typeDescription;
  }

  @Override
  public Icon getIcon() {
    // A new TemplateTypeUi is created on each call; the icon depends only on templateType.
    return new TemplateTypeUi().getIcon(templateType);
  }

  @Override
  public ISaveLocation getLocation() {
    return location;
  }

  @Override
  public boolean save(IAccessOptions configuration, Component parent) {
    return saveTemplate(model, configuration, parent);
  }

  private boolean saveTemplate(RepositorySaveLocationModel saveLocationModel,
      IAccessOptions configuration, Component parent) {
    // The user's chosen target in the repository; it is passed on unchanged, whatever it holds.
    RepositoryFileInfo fileInfo = saveLocationModel.getSelection();
    try {
      // Writes the whole template into memory first, so the repository call receives a complete
      // byte array.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      persister.write(bos);
      byte[] xmlBytes = bos.toByteArray();

      ISavedTemplateData templateData = cadenzaModel
          .getRepositoryPersistence()
          .saveTemplate(
              configuration.getGroupId(),
              configuration.getAccess(),
              templateType,
              cadenzaObjectType,
              xmlBytes,
              fileInfo);
      // Runs only after the repository call returned; on any caught failure postSave is skipped.
      persister.postSave(templateData.getTemplateDescription());
      return true;
    } catch (RemoteException e) {
      showError(parent, e);
      return false;
    } catch (LoginLostException e) {
      showError(parent, e);
      return false;
    } catch (IOException e) {
      showError(parent, e);
      return false;
    } catch (DisyIOException e) {
      showError(parent, e);
      return false;
    }
  }

  private void showError(Component parent, Exception e) {
    SwingMessageIndicator.showMessage(parent, new Message("Fehler beim Speichern", MessageType.ERROR, e)); //$NON-NLS-1$
  }

  @Override
  public IWizardPageManager createAdditionalPageManager(IWizardConfiguration wizard, String title) {
    // Template saving needs no extra wizard pages.
    return new EmptyWizardPageManager();
  }

  @Override
  public ISmartDialogPanel[] createAdditionalLocationPanels() {
    // Empty array, so the location page gets no additional panels.
    return new ISmartDialogPanel[0];
  }
}
