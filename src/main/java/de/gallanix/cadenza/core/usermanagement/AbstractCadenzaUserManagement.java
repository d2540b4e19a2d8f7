/*
 * Stores and removes user templates and other files in repository folders, which are found from a
 * repository map, the platform environment and this instance's repository location. A template
 * save looks up or creates a description in the repository's template list. It writes that list
 * through the map manager and then writes the bytes to the file named by the description's item
 * key. A template delete removes the list entry first and then the file. Paths built from
 * caller-supplied names in the template save, the path-array saves and loadFromRepository are
 * checked with ensureInsideDirectory before use. Subclasses supply the returned saved-template
 * data and the removal of user authorizations.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.model.repository.DataSourceLocation;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.CadenzaRepositoryHelper;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.functiontransformer.ObjectTypeRepositoryFileFactory;
import de.gallanix.cadenza.core.repository.persistence.AbstractRepositoryParser;
import de.gallanix.cadenza.core.repository.persistence.DataSourceParser;
import de.gallanix.cadenza.core.repository.persistence.RepositoryFileWriter;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;
import de.gallanix.cadenza.core.server.CadenzaRepositoryMapManager;
import de.gallanix.cadenza.core.template.file.IFileNameExistenceChecker;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.template.file.TemplateFileNameFactory;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.rmi.RemoteException;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractCadenzaUserManagement implements ICadenzaUserManagement {

  private static final String DOT = "."; //$NON-NLS-1$
  private final ICadenzaPlatform platform;
  private final RepositoryLocation repositoryLocation;
  /**
   * Supplies the shared repository map for URL lookups and writes template lists back after each
   * change to them.
   */
  private final CadenzaRepositoryMapManager repositoryMapManager;

  public AbstractCadenzaUserManagement(
      ICadenzaPlatform platform,
      RepositoryLocation repositoryLocation,
      CadenzaRepositoryMapManager repositoryMapManager) {
    this.platform = platform;
    this.repositoryLocation = repositoryLocation;
    this.repositoryMapManager = repositoryMapManager;
  }

  protected ICadenzaPlatform getPlatform() {
    return platform;
  }

  public RepositoryLocation getRepositoryLocation() {
    return repositoryLocation;
  }

  /**
   * The item URL comes from the template type's directory and the description's item key, resolved
   * by a fresh helper over the manager's current map; userId is not used. The bytes come from a
   * single read into a buffer sized by available(). A short read or any IOException ends in
   * ObjectNotFoundException naming the URL.
   */
  @Override
  public final byte[] loadTemplate(int userId, ITemplateDescription templateDescription)
      throws ObjectNotFoundException {
    CadenzaRepositoryHelper repositoryHelper = new CadenzaRepositoryHelper(repositoryMapManager.getRepositoryMap(), platform.getEnvironment());
    URL fileUrl = repositoryHelper.getRepositoryItemUrl(
        templateDescription.getTemplateType().getDirectory(), templateDescription.getItemKey());
    BufferedInputStream is = null;
    try {
      try {
        is = new BufferedInputStream(fileUrl.openStream());
        byte[] data = new byte[is.available()];
        if (is.read(data) != data.length) {
          throw new ObjectNotFoundException("\"" + fileUrl.toString() + "\" not found!"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return data;
      }
      catch (IOException e) {
        throw new ObjectNotFoundException("\"" + fileUrl.toString() + "\" not found!"); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }
    finally {
      IOUtilities.close(is);
    }
  }

  /**
   * Object types without template persistence are rejected before anything is touched. An existing
   * description is found by print name when fileInfo has no file name, otherwise by the item key
   * built from subfolder, file name and extension. A found description only gets the new print
   * name. Otherwise a file name is chosen and a new description is added to the list. The template
   * list is written before the data file. The returned key is rebuilt from the description's item
   * name.
   */
  @Override
  public final ISavedTemplateData saveTemplate(final int userId, int groupId, int access,
      TemplateType templateType, ICadenzaObjectType objectType, byte[] data, RepositoryFileInfo fileInfo)
      throws RemoteException, LoginLostException, DisyIOException {

    checkTemplatePersistenceEnabled(objectType);
    String repositoryName = objectType.getRepositoryName();
    final File templateFolder = getTemplateFolder(userId, repositoryName, templateType);
    // The subfolder is the cleaned save name of the object type; when that name is null, templates
    // lie directly in templateFolder.
    String subFolderName = null;
    String itemName = objectType.getNameForSaving();
    if (itemName != null) {
      subFolderName = FileUtilities.cleanFileName(itemName);
    }
    ICadenzaRepository repository = getRepository(userId).getRepositoryMap().getRepository(repositoryName);
    ITemplateList list =
        repository.getTemplateListMap().getTemplateList(
            objectType.getDescription().getObjectTypeIdForSaving());
    String internalName = fileInfo.getFileName();
    String printName = fileInfo.getPrintName();
    ITemplateDescription templateDescription;
    if (internalName == null) {
      templateDescription = list.getTemplateDescriptionByPrintName(printName, templateType);
    }
    else {
      IRepositoryItemKey templateKey = getTemplateKey(repositoryName, subFolderName, internalName, templateType);
      templateDescription = list.getTemplateDescriptionByItemKey(templateKey, templateType);
    }
    if (templateDescription == null) {
      String fileName;
      if (internalName == null) {
        // Tests each candidate name, with the type's extension, under templateFolder and the given
        // directory, so the factory can compare names against files already on disk.
        IFileNameExistenceChecker existenceChecker = new IFileNameExistenceChecker() {

          @Override
          public boolean exists(String directory, String actualFileName) {
            return checkTemplateNameExistent(templateFolder, directory, actualFileName,
                templateType.getFileNameExtension());
          }
        };
        fileName = new TemplateFileNameFactory().createNewFileName(subFolderName, printName, existenceChecker);
      }
      else {
        // An explicit internal name also takes its directory from fileInfo, replacing the
        // object-type subfolder for both the key and the folder created below.
        fileName = internalName;
        subFolderName = fileInfo.getDirectory();
      }
      IRepositoryItemKey templateKey = getTemplateKey(repositoryName, subFolderName, fileName, templateType);
      try {
        // Checked before addTemplate, so an item name that resolves outside templateFolder (for
        // example one containing "..") throws here and never enters the list or gets written.
        ensureInsideDirectory(templateFolder, new File(templateFolder, templateKey.getItemName()));
      }
      catch (IOException e) {
        throw new DisyIOException(e);
      }
      templateDescription = new TemplateDescription(templateType, objectType, templateKey, printName, 0, 0);
      list.addTemplate(templateDescription);
    }
    else {
      // The existing description keeps its item key, so the new data overwrites the same file.
      templateDescription.setPrintName(printName);
    }
    try {
      // The list is written even when only the print name changed, and before the data file; a
      // later file-write failure leaves the list already updated.
      repositoryMapManager.writeTemplateListMap(repository.getDescriptor());
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
    // Makes sure the target folder exists so the FileOutputStream can open; the mkdirs result is
    // not checked.
    createTemplateFolder(templateFolder, subFolderName).mkdirs();
    File file = new File(templateFolder, templateDescription.getItemKey().getItemName());

    BufferedOutputStream os = null;
    try {
      // Checked again because a found description's key comes from the list, not from the check
      // above.
      ensureInsideDirectory(templateFolder, file);
      os = new BufferedOutputStream(new FileOutputStream(file));
      os.write(data);
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
    finally {
      IOUtilities.close(os);
    }

    RepositoryItemKey templateKey = new RepositoryItemKey(repositoryName, repositoryLocation, templateDescription
        .getItemKey().getItemName());
    return createSavedTemplateData(
        userId, groupId, access, templateDescription, templateKey);
  }

  /**
   * Compares canonical paths, in which ".." segments and, where the platform resolves them,
   * symbolic links are already resolved. The file passes only if it equals the base or starts with
   * the base plus a separator. The separator stops a sibling such as /repo/tplX from matching the
   * base /repo/tpl. Example: base /data/tpl and file /data/tpl/../x give /data/x, which throws.
   * The file is returned unchanged so callers can chain the call.
   */
  private static File ensureInsideDirectory(File baseDirectory, File file) throws IOException {
    String basePath = baseDirectory.getCanonicalPath();
    String filePath = file.getCanonicalPath();
    // A base that already ends with the separator, such as a file system root, is not given a
    // second one.
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
      throw new IOException("\"" + file.getPath() + "\" is not located inside \"" + baseDirectory.getPath() + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    return file;
  }

  /**
   * A null subfolder means the template folder itself.
   */
  private File createTemplateFolder(File templateFolder, String subFolderName) {
    if (subFolderName == null) {
      return templateFolder;
    }
    else {
      return new File(templateFolder, subFolderName);
    }
  }

  /**
   * The name is checked with the extension added, e.g. "report" and "xml" give report.xml in the
   * chosen folder.
   */
  private boolean checkTemplateNameExistent(File templateFolder, String directory, String fileName, String extension) {
    File folder = createTemplateFolder(templateFolder, directory);
    File templateFile = new File(folder, fileName + DOT + extension);
    return templateFile.exists();
  }

  /**
   * The item name is relative to the template type's folder and always joins subfolder and file
   * with "/"; e.g. subfolder "sales", name "report", extension "xml" give "sales/report.xml".
   */
  private IRepositoryItemKey getTemplateKey(String repositoryName, String subFolderName, String internalName,
      TemplateType templateType) {
    String templateFileName = internalName + DOT + templateType.getFileNameExtension();
    if (subFolderName != null) {
      templateFileName = subFolderName + "/" + templateFileName; //$NON-NLS-1$
    }
    return new RepositoryItemKey(repositoryName, repositoryLocation, templateFileName);
  }

  /**
   * The list file, the template file and the authorization are touched only when removeTemplate
   * reports the description was listed; otherwise nothing changes. The list is written first. The
   * result of File.delete is ignored, so a file that is already gone does not stop the
   * authorization removal.
   */
  @Override
  public void deleteTemplate(int userId, ISavedTemplateData templateData)
      throws LoginLostException, RemoteException, de.gallanix.lib.auth.db.DBException, DisyIOException {
    ITemplateDescription templateDescription = templateData.getTemplateDescription();
    ICadenzaObjectType objectType = templateDescription.getCadenzaObjectType();
    String repositoryName = objectType.getRepositoryName();
    ICadenzaRepository repository =
        getRepository(userId).getRepositoryMap().getRepository(repositoryName);
    ITemplateList list =
        repository.getTemplateListMap().getTemplateList(
            objectType.getDescription().getObjectTypeIdForSaving());
    if (list.removeTemplate(templateDescription)) {
      try {
        repositoryMapManager.writeTemplateListMap(repository.getDescriptor());
      }
      catch (IOException e) {
        throw new DisyIOException(e);
      }
      File templateFolder =
          getTemplateFolder(userId, repositoryName, templateDescription.getTemplateType());
      new File(templateFolder, templateDescription.getItemKey().getItemName()).delete();
      deleteTemplateUserAuthorization(userId, templateData);
    }
  }

  /**
   * Sets the result limits on the listed description with the same item key and writes the
   * template list; a template that is not listed is left alone.
   */
  @Override
  public void updateTemplateProperties(int userId, ITemplateDescription templateDescription)
      throws LoginLostException, RemoteException, IOException {
    ICadenzaObjectType objectType = templateDescription.getCadenzaObjectType();
    ICadenzaRepository repository =
        getRepository(userId).getRepositoryMap().getRepository(objectType.getRepositoryName());
    ITemplateDescription listedDescription =
        repository.getTemplateListMap().getTemplateList(
            objectType.getDescription().getObjectTypeIdForSaving()).getTemplateDescriptionByItemKey(
            templateDescription.getItemKey(), templateDescription.getTemplateType());
    if (listedDescription != null) {
      listedDescription.setMinResultCount(templateDescription.getMinResultCount());
      listedDescription.setMaxResultCount(templateDescription.getMaxResultCount());
      repositoryMapManager.writeTemplateListMap(repository.getDescriptor());
    }
  }

  /**
   * Thrown before any list or file is changed, so a rejected save leaves no trace.
   */
  protected void checkTemplatePersistenceEnabled(ICadenzaObjectType objectType) {
    if (!objectType.isTemplatePersistenceEnabled()) {
      throw new IllegalArgumentException(
          "Template persistence is not possible for objectType"); //$NON-NLS-1$
    }
  }

  /**
   * Called after the template file was written, with a key built from the repository name, this
   * location and the description's item name.
   */
  protected abstract ISavedTemplateData createSavedTemplateData(
      int userId, int groupId, int access, ITemplateDescription templateDescription,
      RepositoryItemKey templateKey) throws LoginLostException, DisyIOException;

  /**
   * Called only after the list entry was removed, the list written and the file deleted.
   */
  protected abstract void deleteTemplateUserAuthorization(int userId, ISavedTemplateData templateData)
      throws de.gallanix.lib.auth.db.DBException, LoginLostException;

  /**
   * Resolves through the repository map returned for the user, then the descriptor's URL for this
   * location, and appends the template type's directory.
   */
  protected File getTemplateFolder(int userId, String repositoryName, TemplateType templateType)
      throws LoginLostException, RemoteException {
    ICadenzaRepository repository = getRepository(userId).getRepositoryMap().getRepository(repositoryName);
    URL url = repository.getDescriptor().getRepositoryUrl(getPlatform().getEnvironment(), repositoryLocation);
    File repositoryFolder = FileUtilities.toFile(url);
    return new File(repositoryFolder, templateType.getDirectory());
  }

  /**
   * Delegates with a null internal name.
   */
  @Override
  public final IRepositoryItemKey saveToRepository(
      IUserData userData, int access, NavigatorObjectType type, String repositoryName, byte[] xmlBytes)
      throws RemoteException, IOException, LoginLostException {
    return saveToRepositoryWithInternalName(userData, access, type, repositoryName, null, xmlBytes);
  }

  /**
   * Wraps the type and internal name in a file factory and uses the factory overload, which
   * chooses the actual file.
   */
  protected IRepositoryItemKey saveToRepository(
      NavigatorObjectType type, String repositoryName, String internalName, byte[] xmlBytes)
      throws IOException {
    IRepositoryFileFactory fileFactory = new ObjectTypeRepositoryFileFactory(type, internalName);
    return saveToRepository(type, repositoryName, fileFactory, xmlBytes);
  }

  /**
   * Looks in the type's directory of the named repository in the manager's map; the factory's
   * fileExists makes the decision.
   */
  @Override
  public boolean exists(String repositoryName,
      NavigatorObjectType type,
      String internalName) {
    URL repositoryUrl = getRepositoryUrl(repositoryName);
    File dir = new File(FileUtilities.toFile(repositoryUrl), type.getDirectory());
    return ObjectTypeRepositoryFileFactory.fileExists(dir, type, internalName);
  }

  /**
   * The repository file is written, the type directory is created, the factory picks the file
   * inside it and the bytes are written. The returned key holds only the file's name, not the type
   * directory.
   */
  @Override
  public final IRepositoryItemKey saveToRepository(
      IRepositoryObjectType type, String repositoryName, IRepositoryFileFactory fileFactory, byte[] xmlBytes)
      throws IOException {
    URL repositoryUrl = getRepositoryUrl(repositoryName);
    // A repository created by this first file gets its repository.xml, so it is read on the next start.
    RepositoryFileWriter.writeRepositoryFile(FileUtilities.toFile(repositoryUrl));
    File dir = new File(FileUtilities.toFile(repositoryUrl), type.getDirectory());
    dir.mkdirs();
    File newFile = fileFactory.createRepositoryFile(dir);
    saveToFile(newFile, xmlBytes);
    return new RepositoryItemKey(new RepositoryReference(repositoryName, getRepositoryLocation()), newFile.getName());
  }

  /**
   * Every element but the last names a directory created under the repository root; the last names
   * the file. E.g. ["a","b","c.xml"] writes a/b/c.xml. An empty array fails the Ensure check.
   */
  @Override
  public void saveToRepository(byte[] data, String repositoryName, String[] path) throws IOException {
    Ensure.ensureArgumentTrue("Reference to repository file was empty.", path.length > 0); //$NON-NLS-1$
    File repositoryDirectory = createTargetDirectory(repositoryName, path, path.length - 1);
    // The file name is checked against the final directory, so a name such as "../x" is refused.
    File outputFile = ensureInsideDirectory(repositoryDirectory, new File(repositoryDirectory, path[path.length - 1]));
    saveToFile(outputFile, data);
  }

  /**
   * FileOutputStream replaces an existing file's content; the stream is closed in the finally
   * block even when the write fails.
   */
  private void saveToFile(File outputFile, byte[] data)
      throws FileNotFoundException, IOException {
    OutputStream out = null;
    try {
      out = new FileOutputStream(outputFile);
      out.write(data);
    }
    finally {
      IOUtilities.close(out);
    }
  }

  /**
   * All elements of directoryPath are created as directories, and createTempFile makes a new empty
   * file with a unique generated name there. The returned id skips the first path element. E.g.
   * ["docs","draft"], prefix "rep" and ".xml" give "draft/rep<generated>.xml". createTempFile
   * needs a prefix of at least three characters, and a null extension becomes ".tmp".
   */
  @Override
  public String saveToRepositoryAndGenerateId(byte[] data,
      String repositoryName,
      String[] directoryPath,
      String prefix,
      String extension)
      throws RemoteException, IOException {
    File directory = createTargetDirectory(repositoryName, directoryPath, directoryPath.length);
    File tempFile = File.createTempFile(prefix, extension, directory);
    saveToFile(tempFile, data);
    StringBuffer buffer = new StringBuffer();
    for (int index = 1; index < directoryPath.length; index++) {
      buffer.append(directoryPath[index]);
      buffer.append("/"); //$NON-NLS-1$
    }
    buffer.append(tempFile.getName());
    return buffer.toString();
  }

  /**
   * Walks the first directoryCount elements, checking each step against the repository root rather
   * than the previous step and creating missing directories. A count of 0 returns the root itself.
   */
  private File createTargetDirectory(String repositoryName, String[] path, int directoryCount) throws IOException {
    URL repositoryUrl = getRepositoryUrl(repositoryName);
    File repositoryDirectory = FileUtilities.toFile(repositoryUrl);
    File repositoryRoot = repositoryDirectory;
    for (int directoryIndex = 0; directoryIndex < directoryCount; directoryIndex++) {
      String subdirectoryName = path[directoryIndex];
      repositoryDirectory = ensureInsideDirectory(repositoryRoot, new File(repositoryDirectory, subdirectoryName));
      if (!repositoryDirectory.exists()) {
        FileUtilities.forceMkdir(repositoryDirectory);
      }
    }
    return repositoryDirectory;
  }

  /**
   * Uses the manager's shared repository map, not the per-user map that getRepository returns.
   */
  private URL getRepositoryUrl(String repositoryName) {
    return repositoryMapManager.getRepositoryMap().getRepository(repositoryName).getDescriptor()
        .getRepositoryUrl(platform.getEnvironment(), getRepositoryLocation());
  }

  @Override
  public String[] getRepositoryNames() {
    return platform.getServerData().getRepositoryManager().getRepositoryNames();
  }

  public CadenzaRepositoryMapManager getRepositoryMapManager() {
    return repositoryMapManager;
  }

  /**
   * Parses the root repository's data sources with a property resolver built from the
   * environment's properties and the server's data source categories, marking them as central.
   */
  protected final ICategorizedDataSources parseDataSources() {
    URL repositoryUrl =
        getRepositoryMapManager().getRepositoryMap().getRootRepository().getDescriptor()
            .getRepositoryUrl(getPlatform().getEnvironment(), getRepositoryLocation());
    EnvironmentPropertyProvider propertiesProvider = getPlatform().getEnvironment().getPropertiesProvider();
    BeanEnvironmentPropertyResolver resolver = AbstractRepositoryParser.createSystemPropertyResolver(propertiesProvider);
    IDataSourceCategories categories =
        getPlatform().getServerData().getRepositoryManager().getDataSourceCategories();
    return new DataSourceParser(resolver).parseDataSources(repositoryUrl, categories, DataSourceLocation.CENTRAL);
  }

  /**
   * Always reads from the root repository; the name may contain subfolders and is checked against
   * the type directory.
   */
  @Override
  public byte[] loadFromRepository(IRepositoryObjectType type, String name) throws RemoteException, IOException {
    URL repositoryUrl =
        getRepositoryMapManager().getRepositoryMap().getRootRepository().getDescriptor()
            .getRepositoryUrl(getPlatform().getEnvironment(), getRepositoryLocation());
    File dir = new File(FileUtilities.toFile(repositoryUrl), type.getDirectory());
    File file = ensureInsideDirectory(dir, new File(dir, name));
    // Null for a file this repository does not hold, so the composite management reads the other one.
    return file.exists() ? FileUtilities.readAsBytes(file) : null;
  }
}
