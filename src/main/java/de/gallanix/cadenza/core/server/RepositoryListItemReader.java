/*
 * Builds the descriptor array for all repositories. The first entry is a root descriptor made from
 * the configured relative path and relative URL. Every entry of the repository list parsed from
 * the absolute repository URL follows it. Because the root entry is always at index zero, the
 * result is never empty.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.properties.IRepositoryProperties;
import de.gallanix.cadenza.core.repository.persistence.AbstractRepositoryParser;
import de.gallanix.cadenza.core.repository.persistence.RepositoryListParser;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.repository.repositories.RepositoryList;
import de.gallanix.cadenza.core.repository.repositories.RepositoryListItem;
import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * reads repositoryListItems from the repository list + adds a default item to read the default repository
 */
public class RepositoryListItemReader implements IRepositoryDescriptorRetriever {

  private final IRepositoryProperties repositoryProps;
  private final IEnvironment environment;

  public RepositoryListItemReader(IRepositoryProperties repositoryProps, IEnvironment environment) {
    this.repositoryProps = repositoryProps;
    this.environment = environment;
  }

  @Override
  public IRepositoryDescriptor[] readRepositoryDescriptors() {

    // Insertion order becomes array order, which CadenzaRepositoryMapManager keeps when it parses
    // and names repositories.
    List<IRepositoryDescriptor> repositoryListItems = new ArrayList<>();

    // default repository
    String serverUrl = fileNameToUrl(repositoryProps.getRelativePath());
    // The root descriptor uses ROOT_REPOSITORY_NAME. Its server URL is the relative path converted
    // to a file URL when that path is absolute, or kept as given otherwise.
    IRepositoryDescriptor item = new RepositoryListItem(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, serverUrl, repositoryProps.getRelativeUrl());
    repositoryListItems.add(item);

    // repositories
    EnvironmentPropertyProvider propertiesProvider = environment.getPropertiesProvider();
    // The list parser gets a resolver built from the environment's property provider.
    BeanEnvironmentPropertyResolver resolver = AbstractRepositoryParser.createSystemPropertyResolver(propertiesProvider);
    RepositoryList repositoryList = new RepositoryListParser(resolver).parseRepositoryList(repositoryProps.getAbsoluteUrl());
    // If the parser returns null, the result holds only the root descriptor.
    if (repositoryList != null) {
      repositoryListItems.addAll(Arrays.asList(repositoryList.getAll()));
    }

    // all repositories
    return repositoryListItems.toArray(new IRepositoryDescriptor[repositoryListItems.size()]);
  }

  /**
   * An absolute path such as /data/repo is turned into a URL string through FileUtilities. A
   * relative path such as repo is returned unchanged, so the result is not always a URL.
   */
  private static String fileNameToUrl(String fileName) {

    File file = new File(fileName);
    if (file.isAbsolute()) {
      return FileUtilities.toUrl(file).toString();
    }
    return fileName;

  }
}
