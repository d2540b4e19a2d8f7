package de.gallanix.cadenza.core.repository.persistence;

import org.dom4j.Document;

/**
 * Loads an XML document that may be absent.
 */
public interface IDocumentLoader {

  /**
   * Returns null when the file is missing or cannot be read.
   */
  Document loadOptional(String fileName);
}
