/*
 * Reads and writes dom4j documents as files named by the given string, delegating to
 * DocumentUtilities and wrapping FileNotFoundException or IOException in DisyIOException. Both
 * methods resolve the name through createFile, which subclasses override to change where the files
 * live.
 */
package de.gallanix.lib.xml.dom4j;

import de.gallanix.lib.io.DisyIOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.dom4j.Document;

public class FileDocumentPersister implements IDocumentPersister {

  @Override
  public Document read(final String fileName) throws DisyIOException {
    try {
      return DocumentUtilities.read(createFile(fileName));
    }
    catch (FileNotFoundException e) {
      throw new DisyIOException(e);
    }
  }

  @Override
  public void write(final String fileName, final Document document)
      throws DisyIOException {
    try {
      DocumentUtilities.save(document, createFile(fileName));
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
  }

  protected File createFile(final String fileName) {
    return new File(fileName);
  }
}
