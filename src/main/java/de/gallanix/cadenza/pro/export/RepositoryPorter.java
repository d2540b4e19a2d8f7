/*
 * Shared base for import and export. It keeps a list of added portables, expands it with their
 * dependencies into a set, and ports each one between a source and a destination repository. It
 * also writes a destination's root repository to the folder its descriptor resolves for CENTRAL.
 * It builds CadenzaRepositories wrappers with empty data sources and null categories and function
 * transformer.
 */
package de.gallanix.cadenza.pro.export;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.NullDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.CategorizedDataSources;
import de.gallanix.cadenza.core.repository.persistence.RepositoryTreeWriter;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.CadenzaObjectTypeMapPersister;
import de.gallanix.cadenza.core.repository.persistence.template.TemplateListMapWriter;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.export.portable.IPortable;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.sqlgenerator.functionparser.NullFunctionTransformer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RepositoryPorter {

  private final IProPlatform platform;
  /**
   * Holds portables in the order added, duplicates included; duplicates are removed only when port
   * collects them.
   */
  private final List<IPortable> portables;

  public RepositoryPorter(IProPlatform platform) {
    this.platform = platform;
    portables = new ArrayList<>();
  }

  protected IProPlatform getPlatform() {
    return platform;
  }

  /**
   * Adds a portable object that will be ported to another repository.
   * <strong>Note:</strong> Dependencies will only be added automatically if the dependency
   * is returned from {@link IPortable#getDependencies()}.
   * @param exportable portable object
   */
  public void addPortable(IPortable exportable) {
    portables.add(exportable);
  }

  /**
   * Ports all added portables.
   */
  public void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository) throws PortingException {
    // HashSet iteration gives no fixed order, so a dependency may be ported before or after the
    // portable that needs it. The first failure stops the loop and wraps its cause with the
    // portable's print name; portables already ported stay ported.
    Set<IPortable> allPortables = collectAllPortables();
    for (IPortable exportable : allPortables) {
      try {
        exportable.port(sourceRepository, destRepository);
      } catch (PortingException e) {
        throw new PortingException("Unable to port '" + exportable.getPrintName() + "'", e);
      }
    }
  }

  private Set<IPortable> collectAllPortables() throws PortingException {
    Set<IPortable> allPortables = new HashSet<IPortable>();
    for (IPortable portable : portables) {
      addPortable(allPortables, portable);
    }
    return allPortables;
  }

  /**
   * Depth-first expansion. The contains check stops at portables already collected, so shared or
   * cyclic dependencies are added once and the recursion ends. For example, if A depends on B, and
   * B on A and C, starting from A gives the set {A, B, C}, and the second visit to A returns at
   * once. Equality comes from the portables' equals and hashCode.
   */
  private void addPortable(Set<IPortable> allPortables, IPortable portable) throws PortingException {
    if (allPortables.contains(portable)) {
      return;
    }
    allPortables.add(portable);
    IPortable[] dependencies = portable.getDependencies();
    for (IPortable element : dependencies) {
      addPortable(allPortables, element);
    }
  }

  protected void writeRepository(ICadenzaRepositories destRepository) throws PortingException {
    ICadenzaRepository repository = destRepository.getRepositoryMap().getRootRepository();
    // The target folder comes from the root descriptor's CENTRAL URL; for a
    // FileRepositoryDescriptor that URL is its folder.
    URL repositoryUrl = repository.getDescriptor().getRepositoryUrl(getPlatform().getEnvironment(), RepositoryLocation.CENTRAL);
    File repositoryFolder = FileUtilities.toFile(repositoryUrl);
    try {
      // Writes the tree as repositoryTree.xml, then the object types, then the template lists. An
      // IOException at any step ends as a PortingException, and files from earlier steps stay
      // written.
      new RepositoryTreeWriter(platform.getRepositoryItemDataPersisterRegistry()).writeRepositoryTree(repository.getRepositoryTree(), repositoryFolder, "repositoryTree.xml");
      new CadenzaObjectTypeMapPersister(new RootRepositoryUrlProvider(repositoryUrl))
      .write(destRepository.getCadenzaObjectTypes());
      new TemplateListMapWriter(repositoryFolder).write(repository.getTemplateListMap());
    } catch (IOException e) {
      throw new PortingException(e);
    }
  }

  protected CadenzaRepositories createCadenzaRepositories(Map<String, ICadenzaRepository> repositoryMap, ICadenzaObjectTypeList businessObjectTypeMap) {
    return new CadenzaRepositories(
        new CategorizedDataSources(),
        businessObjectTypeMap,
        new CadenzaRepositoryMap(repositoryMap, RepositoryLocation.CENTRAL),
        new NullDataSourceCategories(),
        new NullFunctionTransformer());
  }
}
