package de.gallanix.cadenza.core.repository.persistence;

import org.dom4j.Document;

/**
 * Loads an XML document that may be absent.
 */
public interface IDocumentLoader {

  /**
   * The name suggests a missing file is tolerated.
   */
  Document loadOptional(String fileName);
}
