/*
 * Reads one resultSourceData element from an XML element stream and turns it into data objects. It
 * does this by delegating to the persister registered under the element's type attribute. The
 * repository reference and navigator path are handed through unchanged to the persister's load.
 * The writer produces the matching element.
 */
package de.gallanix.cadenza.core.result.editable.persistence;

import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class EditableResultSourceDataReader {

  private final PersisterRegistry<IEditableResultSourceDataPersister> persisterRegistry;

  public EditableResultSourceDataReader(
      PersisterRegistry<IEditableResultSourceDataPersister> persisterRegistry) {
    this.persisterRegistry = persisterRegistry;
  }

  public IEditableResultSourceData read(ElementIterator iterator,
      RepositoryReference repositoryReference, String[] pathInNavigator)
      throws XmlParseException {
    Element element = iterator.nextElement(PersistenceUtilities.TAG_RESULT_SOURCE_DATA, true);
    // The type attribute is read as a required value, and getPersister throws
    // IllegalStateException when no persister is registered for that key.
    String persistenceKey = ElementUtilities.getRequiredStringAttributeValue(element,
        PersistenceUtilities.ATTRIBUTE_TYPE);
    IEditableResultSourceDataPersister persister = PersistenceUtilities.getPersister(
        persisterRegistry, persistenceKey);
    return persister.load(element, repositoryReference, pathInNavigator);
  }
}
