/*
 * Contract for reading a data-source definition from an element and writing one under a parent;
 * registries supply implementations by type.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.persistence.DDataSourceSource;
import de.gallanix.lib.io.SourceException;

import org.dom4j.Element;

public interface DataSourceSourceDOMPersister {

  DDataSourceSource load(Element rootElement) throws SourceException;

  void save(DDataSourceSource source, Element parent) throws SourceException;
}
