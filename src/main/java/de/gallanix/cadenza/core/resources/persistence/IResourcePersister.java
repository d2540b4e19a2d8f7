/*
 * Writes resources into dom4j XML elements and reads them back. A resource can also be built from
 * an id, a path and a description; parse failures surface as XmlParseException.
 */
package de.gallanix.cadenza.core.resources.persistence;

import de.gallanix.cadenza.core.resources.IResource;
import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

public interface IResourcePersister {

  public void write(Element element, IResource resource);

  public IResource read(Element element)
      throws XmlParseException;

  public IResource read(String id, String path, String description) throws XmlParseException;
}
