/*
 * Holds a result factory definition as a dom4j element taken from a workflow file and defers
 * turning it into a live factory until create is called. Each create call parses the element again
 * through WorkflowUtilities, with the source factory and repository context supplied by the
 * caller. Saving writes a copy of the element back into a parent element.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

import org.dom4j.Element;

public class XmlResultFactoryFactory implements IResultFactoryFactory {

  /**
   * Kept as XML rather than a parsed factory, because building it needs the repository map,
   * persister registry and source factory, which only arrive with create.
   */
  private final Element resultFactoryElement;

  public XmlResultFactoryFactory(Element resultFactoryElement) {
    this.resultFactoryElement = resultFactoryElement;

  }

  @Override
  public ITableResultFactory create(ICadenzaRepositoryMap repositoryMap,
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry,
      DataSourceCategory category, RepositoryReference factoryRepositoryReference,
      ITableResultFactory sourceResultFactory) throws PreconditionFailedException,
      ExecutionFailedException {

    return WorkflowUtilities.createResultFactory(repositoryMap, resultFactoryPersisterRegistry,
        category, factoryRepositoryReference, sourceResultFactory, resultFactoryElement);
  }

  @Override
  public void save(Element parent) {
    // Adds a copy of the element to the new parent, since dom4j throws if the element already has
    // a parent.
    parent.add(resultFactoryElement.createCopy());
  }

}
