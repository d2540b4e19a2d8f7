/*
 * Opens a writable stream that stores content under a repository name and an entry name.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import java.io.FileNotFoundException;
import java.io.OutputStream;

public interface ICadenzaObjectTypeOutputStreamProvider {

  public OutputStream getOutputStream(String repositoryName, String name) throws FileNotFoundException;
}
