/*
 * Loads and saves a repository tree kept as a file in the user's folder. Each read or write builds
 * a fresh RepositoryTreeReader or RepositoryTreeWriter from the platform's registries, and the
 * file path is resolved from the platform's user file management at call time. The name field only
 * labels error messages.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.XmlParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class LocalRepositoryTreePersister {

  private final ICadenzaPlatform platform;
  private final String name;
  private final String fileName;
  private final RepositoryReference repositoryReference;

  public LocalRepositoryTreePersister(
      ICadenzaPlatform platform,
      String name,
      String fileName,
      String repositoryName) {
    this.platform = platform;
    this.name = name;
    this.fileName = fileName;
    // Every tree this persister reads is tied to the given repository name at the local location.
    repositoryReference = new RepositoryReference(repositoryName, RepositoryLocation.LOCAL);
  }

  public IRepositoryTreeDescription readRepositoryTree() {
    RepositoryTreeReader reader = new RepositoryTreeReader(
        platform.getRepositoryItemDataPersisterRegistry(),
        platform.getObjectTypeRegistry(),
        repositoryReference);
    File file = getRepositoryTreeFile();
    InputStream inputStream = null;
    try {
      try {
        inputStream = new FileInputStream(file);
        // Returns from inside the inner try, and the outer finally still closes the stream.
        return reader.readRepositoryTree(inputStream, new HashMap());
      }
      catch (FileNotFoundException e) {
        // nothing to do
      }
      catch (XmlParseException e) {
        // Malformed content becomes an unchecked exception naming the file and its absolute path,
        // while a missing file yields null.
        throw new RuntimeException("Error reading " + name + " file from '"
            + file.getAbsolutePath()
            + "'", e);
      }
      return null;
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }

  public void writeRepositoryTree(IRepositoryTreeDescription repositoryTree) throws IOException {
    RepositoryTreeWriter writer = new RepositoryTreeWriter(platform
        .getRepositoryItemDataPersisterRegistry());
    OutputStream outputStream = null;
    try {
      // FileOutputStream replaces any existing file but does not create the user folder, which
      // must already exist.
      outputStream = new FileOutputStream(getRepositoryTreeFile());
      writer.writeRepositoryTree(repositoryTree, outputStream);
    }
    finally {
      IOUtilities.close(outputStream);
    }
  }

  private File getRepositoryTreeFile() {
    // Resolved on each call rather than cached.
    return new File(platform.getUserFileManagement().getUserFolder(), fileName);
  }
}
