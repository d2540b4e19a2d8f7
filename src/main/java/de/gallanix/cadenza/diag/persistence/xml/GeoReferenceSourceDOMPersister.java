package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.persistence.DGeoReferenceSource;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

/**
 * Persists {@link DGeoReferenceSource}s to and from dom Elements
 */
public interface GeoReferenceSourceDOMPersister {

  /**
   * Reconstructs an instance of a DGeoReferenceSource from the given XML element.
   */
  DGeoReferenceSource load(Element rootElement) throws SourceException, XmlParseException;

  /**
   * Saves the state of the given DGeoReferenceSource into the given XML element.
   */
  void save(DGeoReferenceSource geoReferenceSource, Element rootElement) throws SourceException;
}
