/*
 * Turns a result factory into a standalone XML element, or fails with DisyIOException.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.lib.io.DisyIOException;

import org.dom4j.Element;

public interface ITableResultFactoryWriter {

  public Element writeResultFactory(ITableResultFactory resultFactory) throws DisyIOException;

}
