/*
 * Declares reading and writing of a dom4j document under a file name, with failures reported as
 * DisyIOException.
 */
package de.gallanix.lib.xml.dom4j;

import de.gallanix.lib.io.DisyIOException;

import org.dom4j.Document;

public interface IDocumentPersister {

  Document read(String fileName) throws DisyIOException;

  void write(String fileName, Document document) throws DisyIOException;
}
