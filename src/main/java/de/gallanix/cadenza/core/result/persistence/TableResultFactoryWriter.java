/*
 * Writes a result factory to a new detached ResultFactory element. The factory's persistence key
 * is stored as the element's type, and then the persister registered for that key fills in the
 * rest. Because the type is set before the persister runs, a reader can later find the same
 * persister from the element alone.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class TableResultFactoryWriter extends AbstractTableResultFactoryPersister implements
    ITableResultFactoryWriter {

  private final PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry;

  public TableResultFactoryWriter(
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry) {

    Ensure.ensureArgumentNotNull(resultFactoryPersisterRegistry);
    this.resultFactoryPersisterRegistry = resultFactoryPersisterRegistry;
  }

  @Override
  public Element writeResultFactory(ITableResultFactory resultFactory) throws DisyIOException {

    Element resultElement = DocumentFactory.getInstance().createElement(TAG_RESULT_FACTORY);
    String persistenceKey = resultFactory.getPersistenceKey();
    ElementUtilities.setType(resultElement, persistenceKey);

    // An unregistered key throws IllegalStateException after the element is created but before
    // anything is returned.
    IResultFactoryPersister persister = getPersister(resultFactoryPersisterRegistry, persistenceKey);
    persister.save(resultElement, resultFactory);
    return resultElement;
  }
}
