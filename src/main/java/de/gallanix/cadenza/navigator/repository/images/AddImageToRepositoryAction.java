/*
 * Stores an image file chosen by the user in the root repository under the fixed folder "Bilder"
 * and shows it in the navigator. execute checks that the folder exists and shows the image dialog.
 * It then saves the file bytes as an item of object type "Image", records a tree entry with the
 * entered print name and adds a node to every raw navigator tree. Finally it notifies the
 * registered listeners with the folder path and item key.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.image.ImageNodeData;
import de.gallanix.cadenza.core.repository.persistence.file.BaseFileNameRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.message.Message;

public class AddImageToRepositoryAction extends SmartAction {

  /**
   * This folder must already exist in the root repository's tree; when it is missing the action
   * shows an error and stops rather than creating it.
   */
  private static final String IMAGE_FOLDER = "Bilder"; //$NON-NLS-1$

  private final ICadenzaModel cadenzaModel;
  private final IResources resources;
  /**
   * Listeners are called in the order they were added, after the tree entry and navigator nodes
   * exist; a listener added twice is called twice.
   */
  private final List<IImageAddingListener> imageAddingListeners = new ArrayList<IImageAddingListener>();

  public AddImageToRepositoryAction(IResources resources, ICadenzaModel cadenzaModel) {
    super(resources.getString("ImageMenuActionProvider.actionName"),//$NON-NLS-1$
        BasicActionIconResources.IMAGE);
    this.resources = resources;
    this.cadenzaModel = cadenzaModel;
  }

  /** The listener learns the folder path and key of each image stored. */
  public void addImageAddingListener(IImageAddingListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    imageAddingListeners.add(listener);
  }

  protected void execute(Component parentComponent) {
    ICadenzaRepository rootRepository = cadenzaModel.getRepositoryModel().getRepository()
        .getRepositoryMap().getRepository(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
    // The same one-element path is used for the folder check, the tree entry, the navigator nodes
    // and the listener call, so all of them agree on where the image lives.
    String[] path = new String[] { IMAGE_FOLDER };
    if (rootRepository.getRepositoryTree().getFolder(path) == null) {
      SwingMessageIndicator.showMessage(parentComponent, new Message(resources
          .getString("ImageMenuActionProvider.folderMissingMessage"), MessageType.ERROR)); //$NON-NLS-1$
      return;
    }
    ImageSaveDialogConfiguration dialog = new ImageSaveDialogConfiguration();
    UserDialog userDialog = new UserDialog(parentComponent, dialog);
    userDialog.show();
    // A cancelled dialog leaves the repository untouched, since nothing has been read or saved at
    // this point.
    if (userDialog.isCanceled()) {
      return;
    }
    // An IOException from reading the file, or from any later step that throws one, skips all
    // remaining steps and is shown as a message; other exceptions are not caught here.
    try {
      NavigatorObjectType objectType = cadenzaModel.getPlatform().getObjectTypeRegistry()
          .getObjectType("Image");
      File imageFile = dialog.getImageFile();
      byte[] bytes = FileUtilities.readAsBytes(imageFile);
      // The repository file is named after the chosen file, so selecting "map.png" gives a file
      // factory based on the name "map.png".
      IRepositoryFileFactory fileFactory = new BaseFileNameRepositoryFileFactory(
          imageFile.getName());

      // The bytes are stored first; the item name from the returned key then links the tree entry
      // to the stored item.
      IRepositoryItemKey itemKey = cadenzaModel.getRepositoryModel().getRepositoryManagement()
          .saveToRepository(objectType, ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, fileFactory,
              bytes);
      String printName = dialog.getPrintName();
      cadenzaModel.getRepositoryPersistence().saveToRepositoryTree(path, "Image", //$NON-NLS-1$
          ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, itemKey.getItemName(), printName, null);

      IRawNavigatorTreeList rawNavigatorTreeList = cadenzaModel.getRawNavigatorTreeList();
      // Each raw navigator tree gets its own ImageNodeData, built from the same key and print
      // name, so every tree shows the new image.
      for (int i = 0; i < rawNavigatorTreeList.getRawNavigatorTreeCount(); i++) {
        rawNavigatorTreeList.getRawNavigatorTree(i).addNode(
            path,
            new ImageNodeData(cadenzaModel.getRepositoryModel(), objectType, itemKey, printName,
                null));
      }
      for (IImageAddingListener listener : imageAddingListeners) {
        listener.imageAdded(path, itemKey);
      }

    }
    catch (IOException exception) {
      SwingMessageIndicator.showMessage(parentComponent,
          new Message(resources.getString("ImageMenuActionProvider.savingFailed"), exception));
    }
  }

}
