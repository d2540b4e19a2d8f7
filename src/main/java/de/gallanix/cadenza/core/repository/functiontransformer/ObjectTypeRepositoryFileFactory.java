/*
 * Chooses the file in which a new repository object of a given type is stored. A named object maps
 * to its internal name plus the type's extension inside the directory. An unnamed one gets a
 * generated temporary file built from the type's prefix and extension.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.persistence.file.IRepositoryFileFactory;

import java.io.File;
import java.io.IOException;

import net.gallanix.commons.core.io.FileUtilities;

public class ObjectTypeRepositoryFileFactory implements IRepositoryFileFactory {

  private final NavigatorObjectType type;
  private final String internalName;

  /**
   * Uses the same naming as createRepositoryFile, so it reports exactly the clash that method
   * would refuse.
   */
  public static boolean fileExists(File directory, NavigatorObjectType type, String internalName) {
    return createFile(directory, internalName, type).exists();
  }

  private static File createFile(File directory, String internalName, NavigatorObjectType type) {
    // For internal name report and extension .rep, this yields report.rep in the directory.
    return new File(directory, internalName + type.getExtension());
  }

  public ObjectTypeRepositoryFileFactory(NavigatorObjectType type, String internalName) {
    this.type = type;
    this.internalName = internalName;
  }

  @Override
  public File createRepositoryFile(File directory) throws IOException {
    if (internalName == null) {
      return FileUtilities.createTempFile(type.getPrefix(), type.getExtension(), directory);
    }

    // Only the File path is built here. The file itself is not created on disk.
    File file = createFile(directory, internalName, type);

    // An existing file is treated as a duplicate internal name and rejected, not overwritten.
    if (file.exists()) {
      String message = "Internal name " + internalName + " already exists for object type " + type;
      throw new IOException(message);
    }
    return file;
  }

}
