/*
 * Exports the added portables into a zip file. It builds an empty repository rooted in a temporary
 * folder, ports every added portable and its dependencies from the source into it, and writes the
 * repository files there. It then zips the folder into the target file. Callers add portables
 * first, then call exportRepository.
 */
package de.gallanix.cadenza.pro.export;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.CadenzaRepository;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.ZipUtilities;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RepositoryExporter extends RepositoryPorter {

  private final ICadenzaRepositories sourceRepository;

  public RepositoryExporter(IProPlatform platform, ICadenzaRepositories sourceRepository) {
    super(platform);
    this.sourceRepository = sourceRepository;
  }

  /**
   * Exports all repository items added using {@link #addPortable(IPortable)} to the given file.
   */
  public void exportRepository(File exportFile) throws PortingException {
    File exportFolder = null;
    try {
      // A failure here gets its own message. exportFolder is set before the second try, so the
      // finally block always has a folder to delete.
      exportFolder = FileUtilities.createTemporaryDirectory("export");
    }
    catch (IOException e) {
      throw new PortingException("Unable to create temporary directory for export.", e);
    }
    try {
      ICadenzaRepositories destRepository = createDestinationRepository(exportFolder);
      port(sourceRepository, destRepository);
      // writeRepository resolves the destination root's descriptor, a FileRepositoryDescriptor on
      // exportFolder, so the files land in the folder that is zipped on the next line.
      writeRepository(destRepository);
      ZipUtilities.zipFile(exportFolder, exportFile);
    } catch (IOException e) {
      throw new PortingException(e);
    } finally {
      exportFolder.delete();
    }
  }

  private CadenzaRepositories createDestinationRepository(File exportFolder) {
    exportFolder.mkdirs();

    Map<String, ICadenzaRepository> repositoryMap = new HashMap<String, ICadenzaRepository>();
    TemplateListMap typeMap = new TemplateListMap();
    // The descriptor ties the new root repository to exportFolder; its template map, help map and
    // object type list all start empty.
    IRepositoryDescriptor descriptor = new FileRepositoryDescriptor(exportFolder);
    // copy root information from source repository
    IRepositoryTreeDescription sourceTree = sourceRepository.getRepositoryMap().getRootRepository().getRepositoryTree();
    // Only the print name and meta description of the source root are copied; the tree itself is
    // named with the root repository name.
    IRepositoryTreeDescription repositoryTree = new RepositoryTreeDescription(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, sourceTree.getPrintName(), sourceTree.getMetaDescription());
    Map<String, HelpDescription> help = new HashMap<>();
    repositoryMap.put(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME,
            new CadenzaRepository(typeMap, descriptor, repositoryTree, null, help));

    return createCadenzaRepositories(repositoryMap, new CadenzaObjectTypeList());
  }

}
