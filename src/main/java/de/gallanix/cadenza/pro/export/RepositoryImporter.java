/*
 * Imports a zipped repository export into a destination repository and then reloads the model's
 * repository. The zip is unpacked into a temporary folder and parsed into a CadenzaRepositories
 * holding one root repository. That repository is turned into portables: one per repository item
 * found by walking the tree, and one per template in the root template lists, each made by the
 * factory registered for its type. The inherited port step copies them, with their dependencies,
 * into the destination, and writeRepository persists the destination root. Factories that return
 * null add nothing.
 */
package de.gallanix.cadenza.pro.export;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.CadenzaRepository;
import de.gallanix.cadenza.core.repository.CadenzaRepositoryHelper;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.persistence.RepositoryTreeParser;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.CadenzaObjectTypeMapPersister;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.cadenza.core.repository.persistence.template.TemplateListMapParser;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.DefaultTemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.core.repository.template.TemplateInputStreamProviderFactory;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.cadenza.core.repository.walk.RepositoryTreeWalker;
import de.gallanix.cadenza.core.repository.walk.TreeWalkMode;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.export.factory.IRepositoryItemPortableFactory;
import de.gallanix.cadenza.pro.export.factory.ITemplatePortableFactory;
import de.gallanix.cadenza.pro.export.portable.IPortable;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.ZipUtilities;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.progress.NullProgressMonitor;

public class RepositoryImporter extends RepositoryPorter {

  private final ICadenzaRepositories destRepository;
  private final ICadenzaModel cadenzaModel;

  public RepositoryImporter(ICadenzaModel cadenzaModel, ICadenzaRepositories destRepository) {
    // The model's platform must be an IProPlatform, or this cast throws ClassCastException; the
    // porter needs the pro platform's registries.
    super((IProPlatform) cadenzaModel.getPlatform());
    this.cadenzaModel = cadenzaModel;
    this.destRepository = destRepository;
  }

  public void importRepository(File importFile) throws PortingException {
    // Stays null if creating the directory fails, which the finally block checks before deleting.
    File temporaryFolder = null;
    try {
      try {
        temporaryFolder = FileUtilities.createTemporaryDirectory("import");
      }
      catch (IOException e) {
        throw new PortingException("Unable to create temporary directory", e);
      }
      try {
        // Unzip and parse failures are wrapped in PortingException before anything is ported, so
        // the destination repository has not been touched at that point.
        ZipUtilities.unzipFile(importFile, temporaryFolder);
      }
      catch (IOException e) {
        throw new PortingException(e);
      }
      CadenzaRepositories sourceRepository;
      try {
        sourceRepository = parseRepository(temporaryFolder);
      }
      catch (DisyIOException e) {
        throw new PortingException(e); // unrecoverable error - we cannot do anything if parsing fails
      }
      catch (IOException e) {
        throw new PortingException(e); // unrecoverable error - we cannot do anything if parsing fails
      }
      // Item portables are gathered before template portables, but both only append to the list.
      // port later collects them into a hash set, so this order does not decide the porting order.
      addRepositoryItemPortables(sourceRepository);
      addTemplatePortables(sourceRepository);

      port(sourceRepository, destRepository);
      writeRepository(destRepository);

      // Reached only after porting and writing succeeded; any PortingException thrown earlier
      // skips the reload.
      cadenzaModel.getRepositoryModel().reloadRepository(new NullProgressMonitor());
    } finally {
      if (temporaryFolder != null) {
        temporaryFolder.delete();
      }
    }
  }

  /**
   * initImport runs on every registered item factory before the walk, so each factory has seen the
   * source repository before its first createImportable call.
   */
  private void addRepositoryItemPortables(final CadenzaRepositories sourceRepository) {
    final PortableFactoryRegistry portableFactoryRegistry = getPlatform().getPortableFactoryRegistry();
    portableFactoryRegistry.initImport(sourceRepository);
    IExtensionProvider extensionPointRegistry = getPlatform().getExtensionProvider();
    new RepositoryTreeWalker(extensionPointRegistry, sourceRepository.getRepositoryMap(), TreeWalkMode.ROOT_REPOSITORY)
        .walk(new IRepositoryNodeHandler() {

          @Override
          public void handleRepositoryNode(String repositoryName, String[] path, String[] pathInRepository, IRepositoryItemDescription itemDesc) {
            IRepositoryItemPortableFactory factory = portableFactoryRegistry.getRepositoryItemPortableFactory(itemDesc.getType());
            // The key combines the repository name reported by the walk, the location from the
            // item's own repository reference, and the item's name.
            IPortable importable = factory.createImportable(path, itemDesc, new RepositoryItemKey(repositoryName,
                itemDesc.getItemKey().getRepositoryReference().getRepositoryLocation(), itemDesc.getName()));
            if (importable != null) {
              addPortable(importable);
            }
          }

          @Override
          public void handleRepositoryNode(String repositoryName, String[] fullPath, String[] pathInRepository, IRepositoryFolderDescription folderDesc) {
            // folders are not collected as portables
          }
        }, NavigatorTreeType.REPOSITORY_TREE);
  }

  /**
   * Builds the import-side stream and description providers once. It then visits every template in
   * the source root's template list map, grouped by object type id. For each template, the factory
   * is chosen by template type and the result object type is created against the central root
   * repository name. For example, two ids with three templates each give six createPortable calls,
   * and each non-null result is added.
   */
  private void addTemplatePortables(CadenzaRepositories sourceRepository) {
    CadenzaRepositoryHelper helper = new CadenzaRepositoryHelper(sourceRepository.getRepositoryMap(), getPlatform().getEnvironment());
    ITemplateInputStreamProvider inputStreamProvider = TemplateInputStreamProviderFactory.createImportInputStreamProvider(helper);
    ITemplateDescriptionProvider templateDescriptionProvider = new DefaultTemplateDescriptionProvider(sourceRepository.getRepositoryMap());
    TemplateListMap typeMap = sourceRepository.getRepositoryMap().getRootRepository().getTemplateListMap();
    CadenzaObjectTypeId[] objectTypeIds = typeMap.getObjectTypeIds();
    for (CadenzaObjectTypeId element : objectTypeIds) {
      ITemplateList templateList = typeMap.getTemplateList(element);
      for (int j = 0; j < templateList.size(); j++) {
        ITemplateDescription templateDescription = templateList.getTemplateDescription(j);
        ITemplatePortableFactory portableFactory = getPlatform().getPortableFactoryRegistry().getTemplatePortableFactory(templateDescription.getTemplateType());
        ICadenzaObjectType objectType = getPlatform().getResultCadenzaObjectTypeFactoryRegistry().createResultType(element, sourceRepository.getCadenzaObjectTypes(), RepositoryReference.CENTRAL_ROOT_REPOSITORY.getRepositoryName());
        IPortable portable = portableFactory.createPortable(objectType, templateDescription, inputStreamProvider, templateDescriptionProvider);
        if (portable != null) {
          addPortable(portable);
        }
      }
    }
  }

  /**
   * Parses an unpacked export folder as a central repository. The help map handed to the tree
   * parser is the same one given to the new repository. Object types are parsed from the folder
   * URL first, because the template list parser needs them as input. The single repository is
   * stored under the descriptor's name, the root repository name, so root lookups and
   * RootRepositoryUrlProvider both find it.
   */
  private CadenzaRepositories parseRepository(File repositoryFolder) throws DisyIOException, IOException {
    FileRepositoryDescriptor descriptor = new FileRepositoryDescriptor(repositoryFolder);
    RepositoryTreeParser folderParser = new RepositoryTreeParser(getPlatform(), descriptor, RepositoryLocation.CENTRAL);
    Map<String, HelpDescription> helpProperties = new HashMap<>();
    IRepositoryTreeDescription treeDescription = folderParser.parseRepositoryTree(helpProperties);
    Map<String, ICadenzaRepository> repositories = new HashMap<String, ICadenzaRepository>();
    IRepositoryUrlProvider repositoryUrlProvider = new RootRepositoryUrlProvider(FileUtilities.toUrl(repositoryFolder));
    ICadenzaObjectTypeList businessObjectTypeMap = new CadenzaObjectTypeMapPersister(repositoryUrlProvider).parseCadenzaObjectTypes();
    TemplateListMap templateListMap = TemplateListMapParser.createFor(getPlatform().getEnvironment(), descriptor, RepositoryLocation.CENTRAL, businessObjectTypeMap, getPlatform().getResultCadenzaObjectTypeFactoryRegistry()).parse();
    repositories.put(descriptor.getName(), new CadenzaRepository(templateListMap, descriptor, treeDescription, null, helpProperties));
    return createCadenzaRepositories(repositories, businessObjectTypeMap);
  }
}
