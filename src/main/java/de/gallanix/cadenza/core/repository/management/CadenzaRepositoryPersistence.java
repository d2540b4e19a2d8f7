/*
 * Client-side persistence that sends each repository change to the repository management taken
 * from the Cadenza model, then mirrors the same change into the model's local repository map or
 * template list so the local view matches without a reload. Tree operations wrap RemoteException
 * in an unchecked RuntimeException, while document saves and loads convert dom4j documents to and
 * from byte arrays and wrap IOException in DisyIOException. Template saves and deletes end by
 * telling the processing factory registry that processings changed. The model is the only state,
 * and the repository model is looked up again on every call rather than cached.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.persistence.file.StaticFileNameRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.repositories.RepositoryItemPath;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;

import net.gallanix.commons.core.io.IOUtilities;

import org.dom4j.Document;

public class CadenzaRepositoryPersistence implements ICadenzaRepositoryPersistence {

  /**
   * The only state held here; every call reads the repository model, user data and result
   * management from it at call time, so a model whose parts are replaced is seen by the next call.
   */
  private final ICadenzaModel cadenzaModel;

  public CadenzaRepositoryPersistence(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  /**
   * Resolves the target path in the repository tree from the category and repository name. The
   * item is stored remotely first and added locally afterwards, so a failed remote save leaves the
   * local map untouched.
   */
  @Override
  public void saveToRepositoryTree(
      String[] category,
      String type,
      String repositoryName,
      String itemName,
      String printName,
      IRepositoryItemData data) {
    try {
      final ICadenzaRepositoryMap repositoryMap = cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap();
      final RepositoryItemPath path = repositoryMap.getRepositoryItemPath(
          NavigatorTreeType.REPOSITORY_TREE,
          category,
          repositoryName);

      final ICadenzaRepositoryManagement repositoryManagement = getRepositoryManagement();

      repositoryManagement.saveToRepositoryTree(path, type, itemName, printName, data);
      // The lookup runs after the remote save. Saving over a name that already exists adds no
      // second local entry, and the existing local entry keeps its old print name and data.
      if (repositoryMap.getItem(path.append(itemName)) == null) {
        repositoryMap.addItem(path, type, itemName, printName, data);
      }
    } catch (final RemoteException e) {
      // The interface method declares no checked exception, so the remote failure is rethrown
      // unchecked with the original as its cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * The remote delete runs before the local removal, so if it throws, the item stays in the local
   * map.
   */
  @Override
  public void deleteFromRepositoryTree(String[] category, String repositoryName) {
    try {
      final ICadenzaRepositoryMap repositoryMap = cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap();
      final RepositoryItemPath path = repositoryMap.getRepositoryItemPath(
          NavigatorTreeType.REPOSITORY_TREE,
          category,
          repositoryName);
      getRepositoryManagement().deleteFromRepositoryTree(path);
      repositoryMap.removeItem(path);
    } catch (final RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Only forwarded; no local tree or map is updated here.
   */
  @Override
  public void saveRepositoryTree(
      IRepositoryTreeDescription fileChooserTree,
      IRepositoryTreeContainer other,
      String repositoryName) {
    try {
      final ICadenzaRepositoryManagement repositoryManagement = getRepositoryManagement();
      repositoryManagement.saveRepositoryTree(fileChooserTree, other, repositoryName);
    } catch (final RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The user id comes from the model's user data. The item key of the saved template, together
   * with the template type, picks the matching description in the local template list. If there is
   * none, the description returned by the save is added; otherwise only the existing one's print
   * name is replaced from fileInfo.
   */
  @Override
  public ISavedTemplateData saveTemplate(
      int userGroupId,
      int access,
      TemplateType templateType,
      ICadenzaObjectType objectType,
      byte[] xmlData,
      RepositoryFileInfo fileInfo)
          throws LoginLostException, RemoteException, DisyIOException {
    final ICadenzaRepositoryModel repositoryModel = cadenzaModel.getRepositoryModel();
    final ISavedTemplateData template = repositoryModel.getRepositoryManagement().saveTemplate(
        cadenzaModel.getUserData().getUserId(),
        userGroupId,
        access,
        templateType,
        objectType,
        xmlData,
        fileInfo);
    final ITemplateList templateList = getTemplateList(repositoryModel, objectType);
    final ITemplateDescription templateDescription = templateList.getTemplateDescriptionByItemKey(
        template.getItemKey(),
        templateType);
    // Null means the item key is not yet listed locally for this template type, for example on the
    // first save of a new template.
    if (templateDescription == null) {
      templateList.addTemplate(template.getTemplateDescription());
    } else {
      templateDescription.setPrintName(fileInfo.getPrintName());
    }
    processingsChanged();
    return template;
  }

  private ICadenzaRepositoryManagement getRepositoryManagement() {
    return cadenzaModel.getRepositoryModel().getRepositoryManagement();
  }

  /**
   * The object type's repository name selects the repository in the local map, and its object type
   * id for saving selects that repository's template list.
   */
  private ITemplateList getTemplateList(
      final ICadenzaRepositoryModel repositoryModel,
      ICadenzaObjectType objectType) {
    final ICadenzaRepository repository = repositoryModel.getRepository().getRepositoryMap().getRepository(
        objectType.getRepositoryName());
    return repository.getTemplateListMap().getTemplateList(
        objectType.getDescription().getObjectTypeIdForSaving());
  }

  /**
   * The local list is resolved through the object type of the template's own description, and that
   * same description object is passed to removeTemplate after the remote delete succeeds.
   */
  @Override
  public void deleteTemplate(ISavedTemplateData templateData)
      throws RemoteException, LoginLostException, DBException, DisyIOException {
    final ICadenzaRepositoryModel repositoryModel = cadenzaModel.getRepositoryModel();
    repositoryModel.getRepositoryManagement().deleteTemplate(
        cadenzaModel.getUserData().getUserId(),
        templateData);
    final ICadenzaObjectType businessObjectType = templateData.getTemplateDescription().getCadenzaObjectType();
    final ITemplateList templateList = getTemplateList(repositoryModel, businessObjectType);
    templateList.removeTemplate(templateData.getTemplateDescription());
    processingsChanged();
  }

  /**
   * Stores the limits, then copies them to this model's own listed description where that is
   * another object than the one given.
   */
  @Override
  public void updateTemplateProperties(ITemplateDescription templateDescription)
      throws RemoteException, LoginLostException, IOException {
    final ICadenzaRepositoryModel repositoryModel = cadenzaModel.getRepositoryModel();
    repositoryModel.getRepositoryManagement().updateTemplateProperties(
        cadenzaModel.getUserData().getUserId(),
        templateDescription);
    final ITemplateDescription listedDescription = getTemplateList(
        repositoryModel,
        templateDescription.getCadenzaObjectType()).getTemplateDescriptionByItemKey(
        templateDescription.getItemKey(),
        templateDescription.getTemplateType());
    if (listedDescription != null) {
      listedDescription.setMinResultCount(templateDescription.getMinResultCount());
      listedDescription.setMaxResultCount(templateDescription.getMaxResultCount());
    }
  }

  /**
   * Called after both template saves and deletes so that the registry can react to the changed
   * template lists.
   */
  private void processingsChanged() {
    cadenzaModel.getResultManagement().getProcessingFactoryRegistry().processingsChanged();
  }

  /**
   * Forwards with the arguments reordered, bytes first, to match the management signature.
   */
  @Override
  public void saveToRepository(String repositoryName, byte[] bytes, String... path)
      throws RemoteException, IOException {
    getRepositoryManagement().saveToRepository(bytes, repositoryName, path);
  }

  /**
   * The management call takes the directory path before the prefix and suffix. The id it generates
   * is returned unchanged.
   */
  @Override
  public String saveToRepositoryAndGenerateId(
      String repositoryName,
      byte[] bytes,
      String rootPrefix,
      String suffix,
      String... path) throws RemoteException, IOException {
    return getRepositoryManagement()
        .saveToRepositoryAndGenerateId(bytes, repositoryName, path, rootPrefix, suffix);
  }

  /**
   * Serializes the document into memory, then stores the bytes in the central root repository
   * under exactly the given internal name by way of a static file name factory.
   */
  @Override
  public IRepositoryItemKey saveToRepository(
      final IRepositoryObjectType type,
      final String internalName,
      final Document document) throws DisyIOException {
    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      DocumentUtilities.save(document, byteArrayOutputStream);
    } catch (final IOException e) {
      throw new DisyIOException(e);
    } finally {
      // Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray below still
      // returns the serialized document.
      IOUtilities.close(byteArrayOutputStream);
    }

    try {
      return getRepositoryManagement().saveToRepository(
          type,
          RepositoryReference.CENTRAL_ROOT_REPOSITORY.getRepositoryName(),
          new StaticFileNameRepositoryFileFactory(internalName),
          byteArrayOutputStream.toByteArray());
    } catch (final IOException e) {
      throw new DisyIOException(e);
    }
  }

  /**
   * Loads the raw bytes for the type and internal name and parses them into a dom4j document.
   * IOException from either the load or the parse surfaces as DisyIOException.
   */
  @Override
  public Document loadFromRepository(
      final IRepositoryObjectType type,
      final String internalName) throws DisyIOException, LoginLostException {
    ByteArrayInputStream inputStream = null;
    try {
      final byte[] data = getRepositoryManagement().loadFromRepository(type, internalName);
      inputStream = new ByteArrayInputStream(data);
      return DocumentUtilities.read(inputStream, null);
    } catch (final IOException e) {
      throw new DisyIOException(e);
    } finally {
      IOUtilities.close(inputStream);
    }
  }

}
