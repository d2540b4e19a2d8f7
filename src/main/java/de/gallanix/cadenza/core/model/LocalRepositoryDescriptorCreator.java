/*
 * Builds one repository descriptor for each repository name known to the platform's central
 * repository management, each pointing at a folder under the user's repositories directory.
 * readRepositoryDescriptors fetches the names, createRepositoryFolder derives each folder, and the
 * nested descriptor turns that folder into a URL once, when it is built, then hands it out for
 * local locations only.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.server.IRepositoryDescriptorRetriever;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

public class LocalRepositoryDescriptorCreator implements IRepositoryDescriptorRetriever {

  private ICadenzaPlatform platform;

  public LocalRepositoryDescriptorCreator(ICadenzaPlatform platform) {
    this.platform = platform;
  }

  @Override
  public IRepositoryDescriptor[] readRepositoryDescriptors() {
    // All descriptors share this parent folder, the "repositories" directory inside the user
    // folder.
    File userRepositoryFolder = new File(platform.getUserFileManagement().getUserFolder(), "repositories");
    String[] repositoryNames;
    try {
      repositoryNames = platform.getCentralRepositoryManagement().getRepositoryNames();
    }
    catch (RemoteException e) {
      // When the remote lookup fails, a single null name still yields one descriptor, whose folder
      // is the unsuffixed "repository".
      repositoryNames = new String[] { null };
    }
    IRepositoryDescriptor[] descriptors = new IRepositoryDescriptor[repositoryNames.length];
    for (int index = 0; index < repositoryNames.length; index++) {
      descriptors[index] = new LocalRepositoryDescriptor(userRepositoryFolder, repositoryNames[index]);
    }
    return descriptors;
  }

  /**
   * Maps a name to a child folder of parent: "sales" gives parent/repository-sales, and null gives
   * parent/repository.
   */
  public static File createRepositoryFolder(File parent, String repositoryName) {
    String repositoryFileName = "repository";
    if(repositoryName != null) {
      repositoryFileName += "-" + repositoryName;
    }
    return new File(parent, repositoryFileName);
  }

  private static class LocalRepositoryDescriptor implements IRepositoryDescriptor {
    private String repositoryName;
    private URL repositoryUrl;
    
    public LocalRepositoryDescriptor(File userRepositoryFolder, String repositoryName) {
      this.repositoryName = repositoryName;
      try {
        File repositoryFile = createRepositoryFolder(
            userRepositoryFolder, repositoryName);
        this.repositoryUrl = repositoryFile.toURL();
      }
      catch (MalformedURLException e) {
        // Rethrows unchecked, so readRepositoryDescriptors needs no throws clause.
        throw new RuntimeException(e);
      }
    }
    
    @Override
    public String getName() {
      return repositoryName;
    }

    @Override
    public URL getRepositoryUrl(IEnvironment environment,
        RepositoryLocation repositoryLocation) {
      // Any non-local location is rejected, and the environment argument is not consulted.
      if(!repositoryLocation.isLocal()) {
        throw new IllegalArgumentException("Only RepositoryLocation.LOCAL allowed");
      }
      return repositoryUrl;
    }
  }
}
