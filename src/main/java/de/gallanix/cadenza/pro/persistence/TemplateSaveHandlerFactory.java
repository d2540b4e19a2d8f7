/*
 * Builds a TemplateSaveHandler for one object type and template type. createSaveHandler lists the
 * templates already stored for that pair, turns each into a RepositoryFileInfo, and seeds a
 * RepositorySaveLocationModel with those entries, a central-repository flag and an optional
 * default directory. The same model instance is given to both the location and the handler, so the
 * handler later saves to whatever the location UI selected. Each call queries the repository again
 * and returns a new handler.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.template.TemplateUtilities;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.pro.view.savewizard.ISaveHandler;
import de.gallanix.cadenza.pro.view.savewizard.location.RepositorySaveLocation;
import de.gallanix.cadenza.pro.view.savewizard.location.RepositorySaveLocationModel;
import de.gallanix.lib.io.FileUtilities;

public class TemplateSaveHandlerFactory {

  private final ICadenzaModel cadenzaModel;
  private final ICadenzaObjectType cadenzaObjectType;
  private final TemplateType templateType;
  private final String typeDescription;
  private final IOutputStreamPersister persister;

  public TemplateSaveHandlerFactory(
      ICadenzaObjectType cadenzaObjectType,
      TemplateType templateType,
      ICadenzaModel cadenzaModel,
      IOutputStreamPersister persister,
      String description) {
    this.cadenzaObjectType = cadenzaObjectType;
    this.templateType = templateType;
    this.cadenzaModel = cadenzaModel;
    this.persister = persister;
    this.typeDescription = description;
  }

  public ISaveHandler createSaveHandler() {
    // Existing templates become the selectable or overwritable entries in the save location.
    ISavedTemplateData[] saveData = TemplateUtilities.listTemplates(
        cadenzaModel,
        cadenzaObjectType,
        templateType);

    RepositoryFileInfo[] items = getFileInfos(saveData);

    // Stays null when the object type has no name for saving; otherwise the name is cleaned by
    // FileUtilities before use as a directory name.
    String defaultDirectory = null;
    if (cadenzaObjectType.getNameForSaving() != null) {
      defaultDirectory = FileUtilities.cleanFileName(cadenzaObjectType.getNameForSaving());
    }

    RepositorySaveLocationModel saveLocationModel = new RepositorySaveLocationModel(items,
        cadenzaModel.getModifiableRepositoryLocation() == RepositoryLocation.CENTRAL, defaultDirectory);
    RepositorySaveLocation saveLocation = new RepositorySaveLocation(saveLocationModel);

    return new TemplateSaveHandler(
        cadenzaObjectType,
        templateType,
        cadenzaModel,
        persister,
        typeDescription,
        saveLocation,
        saveLocationModel);
  }

  /**
   * Returns an array of the same length and order as datas, pairing each item name with its print
   * name; an empty input gives an empty array.
   */
  private RepositoryFileInfo[] getFileInfos(ISavedTemplateData[] datas) {
    RepositoryFileInfo[] fileInfos = new RepositoryFileInfo[datas.length];
    for (int i = 0; i < datas.length; i++) {
      String itemName = datas[i].getItemKey().getItemName();
      String printName = datas[i].getTemplateDescription().getPrintName();
      RepositoryFileInfo fileInfo = RepositoryFileInfo.createFileInfo(itemName, printName);
      fileInfos[i] = fileInfo;
    }
    return fileInfos;
  }
}
