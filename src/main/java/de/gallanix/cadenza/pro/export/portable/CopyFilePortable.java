/*
 * Base for portables whose porting copies one file from the source repository's root folder to the
 * same relative place under the destination's root folder. Subclasses supply the directory and
 * file name. port resolves both root folders from the root repository descriptors at the central
 * location, using the platform environment, and joins root, directory and file name.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.pro.export.PortingException;
import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.io.IOException;

import net.gallanix.commons.core.util.Ensure;

public abstract class CopyFilePortable extends AbstractPortable {

  private final ICadenzaPlatform platform;

  public CopyFilePortable(ICadenzaPlatform platform) {
    // The platform is required because port and getObjectTypeRegistry both read it.
    Ensure.ensureArgumentNotNull(platform);
    this.platform = platform;
  }

  protected ICadenzaPlatform getPlatform() {
    return platform;
  }

  @Override
  public void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository)
      throws PortingException {
    try {
      File sourceRepositoryFolder = FileUtilities
          .toFile(sourceRepository
              .getRepositoryMap()
              .getRootRepository()
              .getDescriptor()
              .getRepositoryUrl(platform.getEnvironment(), RepositoryLocation.CENTRAL));
      File destRepositoryFolder = FileUtilities
          .toFile(destRepository
              .getRepositoryMap()
              .getRootRepository()
              .getDescriptor()
              .getRepositoryUrl(platform.getEnvironment(), RepositoryLocation.CENTRAL));
      String directoryName = getDirectoryName();
      // Example: directory name "reports" and file name "x" give sourceRoot/reports/x and
      // destRoot/reports/x.
      File sourceFile = new File(new File(sourceRepositoryFolder, directoryName), getFileName());
      File destFile = new File(new File(destRepositoryFolder, directoryName), getFileName());
      FileUtilities.copyFile(sourceFile, destFile);
    } catch (IOException e) {
      // Any IOException raised inside the try block is wrapped in PortingException with its cause,
      // so callers handle a single checked type.
      throw new PortingException(e);
    }
  }

  protected abstract String getDirectoryName();

  protected abstract String getFileName();

  protected IObjectTypeRegistry getObjectTypeRegistry() {
    return platform.getObjectTypeRegistry();
  }
}
