/*
 * Describes a repository kept in a plain folder, such as the temporary folders used for export and
 * import. It always reports the root repository name and resolves to the folder's URL.
 */
package de.gallanix.cadenza.pro.export;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.net.URL;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class FileRepositoryDescriptor implements IRepositoryDescriptor {

  private final URL exportUrl;

  public FileRepositoryDescriptor(File exportFolder) {
    this.exportUrl = FileUtilities.toUrl(exportFolder);
  }

  @Override
  public String getName() {
    return ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME;
  }

  @Override
  public URL getRepositoryUrl(IEnvironment environment, RepositoryLocation location) {
    if (location.isLocal()) {
      throw new UnreachableCodeReachedException("Local repository");
    }
    return exportUrl;
  }

}
