/*
 * Builds repository descriptors that point to folders under the user's "repositories" folder, one
 * for each repository name reported by central repository management. readRepositoryDescriptors
 * fetches the names, derives each folder with createRepositoryFolder and wraps that folder, as a
 * URL, in a private descriptor. The descriptors answer only for local repository locations.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.server.IRepositoryDescriptorRetriever;
import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.net.URL;
import java.rmi.RemoteException;

public class LocalRepositoryDescriptorCreator implements IRepositoryDescriptorRetriever {

  private final ICadenzaPlatform platform;

  public LocalRepositoryDescriptorCreator(ICadenzaPlatform platform) {
    this.platform = platform;
  }

  public IRepositoryDescriptor[] readRepositoryDescriptors() {
    File userRepositoryFolder =
        new File(platform.getUserFileManagement().getUserFolder(), "repositories"); //$NON-NLS-1$
    String[] repositoryNames;
    try {
      repositoryNames = platform.getCentralRepositoryManagement().getRepositoryNames();
    }
    catch (RemoteException e) {
      // When the remote call fails, the array holds a single null name, so exactly one descriptor
      // is built and createRepositoryFolder maps it to the unsuffixed "repository" folder.
      repositoryNames = new String[] {
        null
      };
    }
    IRepositoryDescriptor[] descriptors = new IRepositoryDescriptor[repositoryNames.length];
    for (int i = 0; i < repositoryNames.length; i++) {
      descriptors[i] = new LocalRepositoryDescriptor(userRepositoryFolder, repositoryNames[i]);
    }
    return descriptors;
  }

  /**
   * Maps a repository name to a child folder of parent: a null name gives "repository", and for
   * example "sales" gives "repository-sales".
   */
  public static File createRepositoryFolder(File parent, String repositoryName) {
    String repositoryFileName = "repository"; //$NON-NLS-1$
    if (repositoryName != null) {
      repositoryFileName += "-" + repositoryName; //$NON-NLS-1$
    }
    return new File(parent, repositoryFileName);
  }

  private static class LocalRepositoryDescriptor implements IRepositoryDescriptor {

    private final String repositoryName;
    private final URL repositoryUrl;

    public LocalRepositoryDescriptor(File userRepositoryFolder, String repositoryName) {
      this.repositoryName = repositoryName;
      File repositoryFile =
          LocalRepositoryDescriptorCreator.createRepositoryFolder(userRepositoryFolder,
              repositoryName);
      repositoryUrl = FileUtilities.toUrl(repositoryFile);
    }

    @Override
    public String getName() {
      return repositoryName;
    }

    @Override
    public URL getRepositoryUrl(IEnvironment environment, RepositoryLocation location) {
      // Any non-local location is rejected with IllegalArgumentException; the environment argument
      // plays no part in the result.
      if (!location.isLocal()) {
        throw new IllegalArgumentException("Only RepositoryLocation.LOCAL allowed"); //$NON-NLS-1$
      }
      return repositoryUrl;
    }

  }
}
