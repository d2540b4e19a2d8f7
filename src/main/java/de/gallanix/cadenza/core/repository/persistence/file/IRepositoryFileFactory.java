package de.gallanix.cadenza.core.repository.persistence.file;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * Creates repository files with adaptive file names.
 * 
 */
public interface IRepositoryFileFactory extends Serializable {
  /**
   * Serializable, so factories can be kept in serialized state; implementations must keep their
   * fields serializable.
   */
  File createRepositoryFile(File directory) throws IOException;
}
