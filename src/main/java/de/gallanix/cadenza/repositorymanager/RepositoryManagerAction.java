/*
 * Opens the repository tree manager dialog and saves its result. On execute it clones the root
 * repository's tree and lets the dialog page edit that clone. If the user confirms, it notifies
 * every save processor, persists the clone under the root repository name, and reloads the
 * repository model behind a progress dialog. The first constructor takes the registries from a
 * module object and hands them to the second, which stores them.
 */
package de.gallanix.cadenza.repositorymanager;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.management.IRepositoryTreeContainer;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.util.IRegistry;
import de.gallanix.cadenza.repositorymanager.module.RepositoryManagerModuleObject;
import de.gallanix.cadenza.repositorymanager.newnode.RepositoryManagerNewNodeWizardChoiceFactoryRegistry;
import de.gallanix.cadenza.repositorymanager.save.IRepositoryManagerSaveProcessor;
import de.gallanix.cadenza.repositorymanager.save.RepositoryManagerSaveProcessorRegistry;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.provider.IProvider;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfiguration;
import net.gallanix.commons.swing.tree.ISmartTreeActionFactory;

public class RepositoryManagerAction extends SmartAction {

  /**
   * The model is read through the provider on each execute, so every run uses the model current at
   * click time.
   */
  private final IProvider<ICadenzaModel> cadenzaModelProvider;

  private final RepositoryManagerSaveProcessorRegistry saveProcessorRegistry;
  private final RepositoryManagerEditRegistry editRegistry;
  private final RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry;
  private final IRepositoryTreeContainer repositoryTreeContainer;

  private final IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry;

  public RepositoryManagerAction(
      IProvider<ICadenzaModel> cadenzaModelProvider,
      RepositoryManagerModuleObject moduleObject,
      IRepositoryTreeContainer repositoryTreeContainer,
      IActionConfiguration configuration) {
    // The module object's registries are handed on in the order the full constructor expects.
    this(
        cadenzaModelProvider,
        moduleObject.getEditRegistry(),
        moduleObject.getSaveProcessorRegistry(),
        moduleObject.getNewNodeWizardChoiceFactoryRegistry(),
        moduleObject.getItemActionFactoryRegistry(),
        repositoryTreeContainer,
        configuration);
  }

  public RepositoryManagerAction(
      IProvider<ICadenzaModel> cadenzaModelProvider,
      RepositoryManagerEditRegistry editRegistry,
      RepositoryManagerSaveProcessorRegistry saveProcessorRegistry,
      RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry,
      IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry,
      IRepositoryTreeContainer repositoryTreeContainer,
      IActionConfiguration configuration) {
    super(configuration);
    // Only the item action factory registry and the save processor registry are checked here; the
    // other arguments are stored as given.
    Ensure.ensureArgumentNotNull(itemActionFactoryRegistry);
    Ensure.ensureArgumentNotNull(saveProcessorRegistry);
    this.saveProcessorRegistry = saveProcessorRegistry;
    this.cadenzaModelProvider = cadenzaModelProvider;
    this.editRegistry = editRegistry;
    this.choiceFactoryRegistry = choiceFactoryRegistry;
    this.itemActionFactoryRegistry = itemActionFactoryRegistry;
    this.repositoryTreeContainer = repositoryTreeContainer;
  }

  /**
   * Steps run in this order: resolve the model and the root repository's tree, edit a clone in a
   * dialog, stop on cancel, then notify save processors, persist the clone and reload the
   * repository.
   */
  protected void execute(final Component parentComponent) {
    final ICadenzaModel cadenzaModel = cadenzaModelProvider.getObject();
    IObjectTypeRegistry objectTypeRegistry = cadenzaModel.getPlatform().getObjectTypeRegistry();
    ICadenzaRepository rootRepository =
        cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap().getRootRepository();
    IRepositoryTreeDescription repositoryTreeDescription =
        repositoryTreeContainer.getRepositoryTree(rootRepository);
    DialogButtonConfiguration buttonConfiguration =
        new DialogButtonConfiguration(
            new ActionConfiguration("Speichern", BasicActionIconResources.SAVE));
    // The dialog edits this clone, not the container's tree, so a canceled dialog leaves the
    // stored tree unchanged.
    IRepositoryTreeDescription workingCopy =
        (IRepositoryTreeDescription) repositoryTreeDescription.getClone();
    RepositoryManagerDialogPage dialogPage =
        new RepositoryManagerDialogPage(
            cadenzaModel,
            objectTypeRegistry,
            editRegistry,
            choiceFactoryRegistry,
            workingCopy,
            itemActionFactoryRegistry);

    UserDialog userDialog =
        new UserDialog(
            parentComponent,
            new DefaultDialogConfiguration(dialogPage, buttonConfiguration));
    userDialog.show();
    // isCanceled is read right after show, so nothing below runs when the user cancels.
    if (userDialog.isCanceled()) {
      return;
    }
    // Save processors are notified before the tree is persisted, each with the parent component
    // for any UI it needs.
    for (IRepositoryManagerSaveProcessor saveProcessor : saveProcessorRegistry.getAllSaveProcessors()) {
      saveProcessor.savePerformed(parentComponent);
    }

    // The edited clone is written back through the container under the root repository name,
    // replacing the tree it was cloned from.
    cadenzaModel.getRepositoryPersistence().saveRepositoryTree(
        workingCopy,
        repositoryTreeContainer,
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
    // After persisting, the repository model is reloaded so the running application sees the saved
    // tree; the progress dialog reports the reload.
    try {
      ProgressMonitorDialog monitorDialog = new ProgressMonitorDialog(parentComponent, "Änderungen speichern");
      monitorDialog.run(new INonInterruptableRunnableWithProgress() {
        @Override
        public void run(IProgressMonitor monitor) throws InvocationTargetException {
              cadenzaModel.getRepositoryModel().reloadRepository(monitor);
            }
      });
    } catch (InvocationTargetException e) {
      // A failed reload arrives as InvocationTargetException and is rethrown unchecked, so execute
      // ends with an exception rather than returning normally.
      throw new RuntimeException(e);
    }
  }
}
