/*
 * Converts table result factories to and from dom4j XML elements by dispatching on a persistence
 * key stored as the element's type. Reading takes that key from the element and lets the persister
 * registered for it load the factory. Writing creates a ResultFactory element, stamps the
 * factory's own key on it, then has the matching persister fill it in. Both directions use the
 * registry passed in at construction.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class TableResultFactoryPersister {

  public static final String TAG_RESULT_FACTORY = "ResultFactory";

  private final ResultFactoryPersisterRegistry resultFactoryPersisterRegistry;

  public TableResultFactoryPersister(ResultFactoryPersisterRegistry resultFactoryPersisterRegistry) {
    this.resultFactoryPersisterRegistry = resultFactoryPersisterRegistry;
  }

  public ITableResultFactory readResultFactory(Element cadenzaObjectElement,
      ITableResultFactory processFactory, ITemplateDescriptionProvider descriptionProvider,
      RepositoryReference repositoryReference, DataSourceCategory dataSourceCategory)
      throws PreconditionFailedException, ExecutionFailedException {
    // dom4j's element() returns the first child with this name, so only one ResultFactory child is
    // ever read.
    Element resultFactoryElement = cadenzaObjectElement.element(TAG_RESULT_FACTORY);
    return readResultFactoryFromElement(resultFactoryElement, processFactory, descriptionProvider,
        repositoryReference, dataSourceCategory);
  }

  /**
   * The element must carry the type that writeResultFactory stamps on it, because that type alone
   * selects which persister does the loading.
   */
  public ITableResultFactory readResultFactoryFromElement(Element resultFactoryElement,
      ITableResultFactory processFactory, ITemplateDescriptionProvider descriptionProvider,
      RepositoryReference repositoryReference, DataSourceCategory dataSourceCategory)
      throws PreconditionFailedException, ExecutionFailedException {
    String persistenceKey = ElementUtilities.getType(resultFactoryElement);
    IResultFactoryPersister persister = getPersister(resultFactoryPersisterRegistry, persistenceKey);
    return persister.load(resultFactoryElement, processFactory, descriptionProvider,
        repositoryReference, dataSourceCategory);
  }

  public Element writeResultFactory(final ITableResultFactory resultFactory) throws DisyIOException {
    Element resultFactoryElement = DocumentFactory.getInstance().createElement(TAG_RESULT_FACTORY);
    String persistenceKey = resultFactory.getPersistenceKey();
    // The key is set here, before save, so the element records it whatever the persister adds;
    // readResultFactoryFromElement depends on finding it.
    ElementUtilities.setType(resultFactoryElement, persistenceKey);
    IResultFactoryPersister persister = getPersister(resultFactoryPersisterRegistry, persistenceKey);
    persister.save(resultFactoryElement, resultFactory);
    return resultFactoryElement;
  }

  /**
   * A registry miss returns null, so it is turned into an IllegalStateException naming the key,
   * rather than failing later with a null dereference.
   */
  private static IResultFactoryPersister getPersister(
      ResultFactoryPersisterRegistry resultFactoryPersisterRegistry, String persistenceKey) {
    IResultFactoryPersister persister = resultFactoryPersisterRegistry.getPersister(persistenceKey);
    if (persister != null) {
      return persister;
    }
    throw new IllegalStateException("No persister for '" + persistenceKey + "' found.");
  }
}
