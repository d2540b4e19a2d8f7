/*
 * Turns the configured restriction root string into a File once, at construction, after checking
 * that it exists and is a directory. Later calls to getRestrictionRoot return that same File.
 */
package de.gallanix.cadenza.filesystem;

import de.gallanix.cadenza.filesystem.config.generated.IFilesystemConfiguration;

import java.io.File;

import net.gallanix.commons.core.util.Ensure;

public class FilesystemProperties {

  private final IFilesystemConfiguration configuration;
  private final File restrictionDirectory;

  public FilesystemProperties(final IFilesystemConfiguration configuration) {
    this.configuration = configuration;
    this.restrictionDirectory = createRestrictionRoot();
  }

  public File getRestrictionRoot() {
    return restrictionDirectory;
  }

  private File createRestrictionRoot() {
    // A null configured value makes the File constructor throw a NullPointerException.
    final File root = new File(configuration.getRestrictionRoot());
    Ensure.ensureArgumentTrue("Restriction root must exist " + root, root.exists()); //$NON-NLS-1$
    Ensure.ensureArgumentTrue(
        "Restriction root must be directory " + root, root.isDirectory()); //$NON-NLS-1$
    return root;
  }

}
