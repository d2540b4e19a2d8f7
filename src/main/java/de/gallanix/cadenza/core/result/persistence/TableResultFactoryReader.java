/*
 * Reads a result factory back from XML. It finds the ResultFactory element, takes the type stored
 * on it as the persistence key, looks up the matching persister in the registry, and lets that
 * persister load the factory on top of the given source factory. The two readResultFactory entry
 * points differ only in how they find the element: one looks up a child of a parent element, the
 * other advances an iterator. Both end in readResultFactoryFromElement. The registry and template
 * provider are fixed at construction and must be non-null.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Element;

public class TableResultFactoryReader extends AbstractTableResultFactoryPersister {

  private final PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry;
  private final ITemplateDescriptionProvider templateDescriptionProvider;

  public TableResultFactoryReader(
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry,
      ITemplateDescriptionProvider templateDescriptionProvider) {

    Ensure.ensureArgumentNotNull(resultFactoryPersisterRegistry);
    Ensure.ensureArgumentNotNull(templateDescriptionProvider);
    this.resultFactoryPersisterRegistry = resultFactoryPersisterRegistry;
    this.templateDescriptionProvider = templateDescriptionProvider;
  }

  public ITableResultFactory readResultFactory(Element element, ITableResultFactory sourceResultFactory,
      RepositoryReference parentRepositoryReference, DataSourceCategory category)
      throws PreconditionFailedException, ExecutionFailedException {
    // Looks only at direct children and takes the first one named ResultFactory.
    Element resultElement = element.element(TAG_RESULT_FACTORY);
    return readResultFactoryFromElement(resultElement, sourceResultFactory, parentRepositoryReference,
        category);
  }

  public ITableResultFactory readResultFactory(ElementIterator elementIterator,
      ITableResultFactory sourceResultFactory, RepositoryReference parentRepositoryReference,
      DataSourceCategory category)
      throws PreconditionFailedException, ExecutionFailedException, XmlParseException {
    // Advances the caller's iterator to the next element named ResultFactory, so its position
    // moves past that element.
    Element resultElement = elementIterator.nextElement(TAG_RESULT_FACTORY, true);
    return readResultFactoryFromElement(resultElement, sourceResultFactory, parentRepositoryReference,
        category);
  }

  public ITableResultFactory readResultFactoryFromElement(Element resultElement,
      ITableResultFactory sourceResultFactory, RepositoryReference parentRepositoryReference,
      DataSourceCategory category)
      throws PreconditionFailedException, ExecutionFailedException {
    // The type stored by TableResultFactoryWriter through ElementUtilities.setType selects the
    // persister, and an unregistered key ends in IllegalStateException from getPersister.
    String persistenceKey = ElementUtilities.getType(resultElement);
    IResultFactoryPersister persister = getPersister(resultFactoryPersisterRegistry, persistenceKey);
    return persister.load(resultElement, sourceResultFactory, templateDescriptionProvider,
        parentRepositoryReference, category);
  }

}
